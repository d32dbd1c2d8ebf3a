package unnamed;

import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {

    public final BaseGroupListFragment host;

    public ToolbarClickListener(BaseGroupListFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Any click goes back through the host's navigator.
        host.navigator.onBackPressed();
    }
}
