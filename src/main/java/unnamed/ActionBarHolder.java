package unnamed;

import android.app.ActionBar;

/** The activity's support action bar (the toolbar set by BaseActivity.v().v(toolbar)). */
public class ActionBarHolder {
    public final ActionBar bar;
    private CharSequence savedTitle;

    public ActionBarHolder(ActionBar bar) {
        this.bar = bar;
        this.savedTitle = bar.getTitle();
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    /** setTitle */
    public void s(CharSequence title) {
        setTitle(title);
    }

    public void show() {
        bar.show();
    }

    public void hide() {
        bar.hide();
    }

    public boolean isShowing() {
        return bar.isShowing();
    }

    /** Back to the app's own bar: shown, with the title it had when the toolbar was set. */
    public void restore() {
        bar.setTitle(savedTitle);
        bar.show();
    }
}
