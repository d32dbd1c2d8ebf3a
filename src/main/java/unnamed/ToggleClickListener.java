/*
 * Dialog button listener that sets the shared flag and then puts the check box into the opposite
 * of its earlier state.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ToggleClickListener implements DialogInterface.OnClickListener
{
    public final AtomicBoolean flag;
    public final CompoundButton checkBox;
    public final boolean wasChecked;

    public ToggleClickListener(AtomicBoolean flag, CompoundButton checkBox, boolean wasChecked)
    {
        this.flag = flag;
        this.checkBox = checkBox;
        this.wasChecked = wasChecked;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AtomicBoolean clickedFlag = this.flag;
        CompoundButton button = this.checkBox;
        boolean checked = this.wasChecked;
        // The flag is set before setChecked runs, so any change listener on the box already sees
        // it as true.
        clickedFlag.set(true);
        // checked ^ true is !checked: a box that was checked becomes unchecked, and the reverse.
        button.setChecked(checked ^ true);
    }
}
