// Stand-in for the AppCompat MenuPresenter (obfuscated name j): initForMenu (e), expandItemActionView (m),
// collapseItemActionView (c), getId.
package androidx.appcompat.view.menu;

import android.content.Context;

public interface j {
    void e(Context context, f menu);

    boolean m(h item);

    boolean c(h item);

    int getId();
}
