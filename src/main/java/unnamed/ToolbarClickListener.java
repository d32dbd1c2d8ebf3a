/*
 * Click handler that answers any click by calling onBackPressed on what the host fragment's k0()
 * returns.
 */
package unnamed;

import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {

    public final PointsListFragment host;

    public ToolbarClickListener(PointsListFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.k0().onBackPressed();
    }
}
