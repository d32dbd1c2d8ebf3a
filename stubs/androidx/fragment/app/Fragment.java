// Stand-in for AndroidX Fragment under its real name; the members are in its obfuscated-name base l.
package androidx.fragment.app;

import android.view.ContextMenu;
import android.view.View;

public class Fragment extends l implements View.OnCreateContextMenuListener {
    /** A view registered with setOnCreateContextMenuListener(fragment) asks for its context menu: none by default. */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    }

    /** onLowMemory: nothing to free by default. */
    public void onLowMemory() {
    }
}
