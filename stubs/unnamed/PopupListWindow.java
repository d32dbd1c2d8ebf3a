// Stand-in for the AppCompat ListPopupWindow on the framework one, with its drop-down list whose selection
// highlight can be hidden.
package unnamed;

import android.content.Context;
import android.widget.ListPopupWindow;
import android.widget.ListView;

public class PopupListWindow extends ListPopupWindow {
    public DropDownList dropDownList;

    /** DropDownListView: hides the selection highlight while touched. */
    public static class DropDownList extends ListView {
        boolean selectionHidden;

        public DropDownList(Context context) {
            super(context);
        }

        public void setListSelectionHidden(boolean hidden) {
            selectionHidden = hidden;
            setSelector(hidden ? new android.graphics.drawable.ColorDrawable(0) : getContext().getDrawable(android.R.drawable.list_selector_background));
        }
    }

    public PopupListWindow(Context context) {
        super(context);
    }
}
