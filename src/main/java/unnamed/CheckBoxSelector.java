/*
 * Click handler that reports its fixed position to a callback and then checks only the box at that
 * position in the shared list, so the boxes act as a single choice group.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;

public final class CheckBoxSelector implements View.OnClickListener {
    public final Consumer2 callback;
    public final int index;
    public final ArrayList checkBoxes;

    public CheckBoxSelector(IndexCallback callback, int index, ArrayList checkBoxes) {
        this.callback = callback;
        this.index = index;
        this.checkBoxes = checkBoxes;
    }

    @Override
    public final void onClick(View view) {
        this.callback.accept(this.index);
        for (int i = 0; i < this.checkBoxes.size(); i++) {
            ((CheckBox) this.checkBoxes.get(i)).setChecked(i == this.index);
        }
    }
}
