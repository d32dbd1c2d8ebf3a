package unnamed;

import androidx.appcompat.widget.Toolbar;

/** The app's AppCompat activity: a HostActivity whose delegate sets the toolbar as its action bar. */
public class BaseActivity extends HostActivity {
    private final Delegate delegate = new Delegate();
    private ActionBarHolder actionBar;

    /** AppCompatDelegate: v(toolbar) = setSupportActionBar */
    public class Delegate {
        public void v(Toolbar toolbar) {
            setActionBar(toolbar);
            actionBar = getActionBar() == null ? null : new ActionBarHolder(getActionBar());
        }
    }

    /** getDelegate */
    public Delegate v() {
        return delegate;
    }

    public Delegate getDelegate() {
        return v();
    }

    /** getSupportActionBar: null until a toolbar is set */
    public ActionBarHolder w() {
        return actionBar;
    }

    public ActionBarHolder getSupportActionBar() {
        return w();
    }

    public ActionBarHolder getActionBarHolder() {
        return w();
    }

    public ActionBarHolder getSupportBar() {
        return w();
    }

    /** supportInvalidateOptionsMenu */
    public void D() {
        invalidateOptionsMenu();
    }
}
