package unnamed;

import com.pellafen.susanin.views.lists.ListTrekFragment;

/** Runs when a group's track picking ends; 6: the tracks list gets its menu back and reloads. */
public final class SelectionCallback implements Runnable {
    public final int kind;
    public final Object target;

    public SelectionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ListTrekFragment fragment = (ListTrekFragment) target;
            fragment.q0(true);
            fragment.disposables.b(fragment.createTreksLoader());
        }
    }
}
