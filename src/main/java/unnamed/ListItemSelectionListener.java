/*
 * Item selection listener for a popup list that unhides the drop-down list's selection when a real
 * item is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ListItemSelectionListener implements AdapterView.OnItemSelectedListener {

public final PopupListWindow owner;

  public ListItemSelectionListener(PopupListWindow owner) {
    this.owner = owner;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    // An invalid position or a missing drop-down list leaves the selection state unchanged.
    if (position != ListView.INVALID_POSITION && owner.dropDownList != null) {
      owner.dropDownList.setListSelectionHidden(false);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {}


}
