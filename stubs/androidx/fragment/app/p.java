// Stand-in for AndroidX FragmentManager (obfuscated name "p"): finds, lists and pops the code's
// fragments on a framework android.app.FragmentManager, where each is carried by its l.Host.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public abstract class p {
    final android.app.FragmentManager fm;

    /** mBackStackChangeListeners: made by the caller when first needed */
    public ArrayList<OnBackStackChangedListener> k;

    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    p(android.app.FragmentManager fm) {
        this.fm = fm;
        fm.addOnBackStackChangedListener(() -> {
            if (k != null) for (OnBackStackChangedListener listener : new ArrayList<>(k)) listener.onBackStackChanged();
        });
    }

    /** PopBackStackState(id, flags): a pop to the entry id (-1: the top), flag 1 inclusive */
    public class n {
        final int id, flags;

        public n(int id, int flags) {
            this.id = id;
            this.flags = flags;
        }
    }

    /** enqueueAction of a pop */
    public void x(n pop, boolean allowStateLoss) {
        if (pop.id >= 0) fm.popBackStack(pop.id, pop.flags);
        else fm.popBackStack(null, pop.flags);
    }

    /** popBackStack */
    public void R() { fm.popBackStack(); }
    public void popBackStack() { R(); }

    /** popBackStackImmediate */
    public boolean S() { return fm.popBackStackImmediate(); }

    /** popBackStack(null, flags): flag 1 pops every entry */
    public void T(int flags) { fm.popBackStack(null, flags); }

    static l of(android.app.Fragment f) {
        return f instanceof l.Host ? ((l.Host) f).f : null;
    }

    /** findFragmentByTag */
    public l E(String tag) {
        return of(fm.findFragmentByTag(tag));
    }

    /** findFragmentById (a fragment a layout just placed is added first) */
    public l D(int id) {
        fm.executePendingTransactions();
        return of(fm.findFragmentById(id));
    }

    /** getBackStackEntryCount */
    public int F() { return fm.getBackStackEntryCount(); }

    /** getFragments: the added ones, in order */
    @SuppressWarnings("unchecked")
    public <T extends l> List<T> I() {
        List<T> list = new ArrayList<>();
        for (android.app.Fragment f : fm.getFragments()) {
            if (of(f) != null) list.add((T) of(f));
        }
        return list;
    }
    public <T extends l> List<T> getFragments() { return I(); }

    public FragmentTransaction beginTransaction() { return new a(this); }
}
