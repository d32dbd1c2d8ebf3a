/*
 * Callback for reacting to short and long clicks on an item view.
 */
package unnamed;

import android.view.View;

public interface ViewClickCallback {
    void onViewClicked(View itemView);

    void onViewLongClicked(View itemView);
}
