// Stand-in: the activity's AndroidX fragment manager under the name the code gives it (see androidx.fragment.app.p).
package unnamed;

public class SupportFragmentManager extends DialogHost {
    public SupportFragmentManager(android.app.FragmentManager fm) {
        super(fm);
    }
}
