// Stand-in for AndroidX BackStackRecord under its real name; see FragmentTransaction.
package androidx.fragment.app;

public class BackStackRecord extends a {
    public BackStackRecord(p manager) {
        super(manager);
    }
}
