// Stand-in for AndroidX BackStackRecord (obfuscated name "a"); the members are in FragmentTransaction.
package androidx.fragment.app;

public class a extends FragmentTransaction {
    public a(p manager) {
        super(manager);
    }
}
