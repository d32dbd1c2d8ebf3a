// Stand-in for AndroidX FragmentTransaction (with the obfuscated BackStackRecord members): records
// add/replace/remove ops and commits them as a framework android.app.FragmentTransaction on the
// manager's framework FragmentManager, each fragment carried by its l.Host.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    // custom animations (enter, exit, popEnter, popExit): kept; the framework plays only animator XML
    public int b, c, c_3, d, e;
    public int mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim;
    final p manager;
    final ArrayList<Object[]> ops = new ArrayList<>();
    boolean addToBackStack;

    FragmentTransaction(p manager) {
        this.manager = manager;
    }

    /** doAddOp(containerViewId, fragment, tag, op): op 1 adds, 2 replaces */
    public void e(int containerViewId, l fragment, String tag, int op) {
        ops.add(new Object[]{op, containerViewId, fragment, tag});
    }
    public void doAddOp(int containerViewId, l fragment, String tag, int op) { e(containerViewId, fragment, tag, op); }

    /** replace(containerViewId, fragment, tag) */
    public void f(int containerViewId, l fragment, String tag) { e(containerViewId, fragment, tag, 2); }

    /** remove(fragment) */
    public void n(l fragment) { e(0, fragment, null, 3); }
    public FragmentTransaction remove(l fragment) { n(fragment); return this; }

    /** addToBackStack(null) */
    public void d() {
        addToBackStack = true;
    }

    /** commit */
    public int h() { return commit(false); }
    public int commit() { return h(); }
    /** commitAllowingStateLoss */
    public int i() { return commit(true); }

    int commit(boolean allowStateLoss) {
        android.app.FragmentTransaction t = manager.fm.beginTransaction();
        for (Object[] op : ops) {
            l f = (l) op[2];
            int container = (Integer) op[1];
            String tag = (String) op[3];
            switch ((Integer) op[0]) {
                case 3:
                    f.p_2 = true;
                    if (f.host != null) t.remove(f.host);
                    break;
                case 2:
                    f.B = tag;
                    f.p_2 = false;
                    f.v = (FragmentManager) manager;
                    t.replace(container, f.host(), tag);
                    break;
                default:
                    f.B = tag;
                    f.p_2 = false;
                    f.v = (FragmentManager) manager;
                    t.add(container, f.host(), tag);
            }
        }
        if (addToBackStack) t.addToBackStack(null);
        return allowStateLoss ? t.commitAllowingStateLoss() : t.commit();
    }
}
