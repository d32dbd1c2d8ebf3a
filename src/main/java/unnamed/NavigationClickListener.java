package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.SearchView;

/** A toolbar's back arrow: kind 8 closes the activity; kind 1 first closes an open search; others pop the fragment's screen. */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public NavigationClickListener(int kind, Object target) {
        this(kind, target, null);
    }

    public NavigationClickListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(View v) {
        if (kind == 8) {
            ((Activity) target).onBackPressed();
            return;
        }
        if (kind == 1 && arg instanceof SearchView && !((SearchView) arg).isIconified()) {
            ((SearchView) arg).setQuery("", false);
            ((SearchView) arg).setIconified(true);
            return;
        }
        androidx.fragment.app.l fragment = (androidx.fragment.app.l) target;
        if (fragment.F()) fragment.w().R();
    }
}
