// Stand-in: another name the code gives the AndroidX FragmentManager (see androidx.fragment.app.p).
package unnamed;

public class DialogHost extends androidx.fragment.app.FragmentManager {
    public DialogHost(android.app.FragmentManager fm) {
        super(fm);
    }
}
