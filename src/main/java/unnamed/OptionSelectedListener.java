/*
 * Reports spinner selections to the RouteNavigator as a single boolean.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class OptionSelectedListener implements AdapterView.OnItemSelectedListener
{
	public final RouteNavigator owner;

	public OptionSelectedListener(RouteNavigator owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
	{
		// Only position 0 reports true and every other position reports false; a cleared selection
		// reports nothing.
		owner.onOptionChanged(position == 0);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView)
	{
	}
}
