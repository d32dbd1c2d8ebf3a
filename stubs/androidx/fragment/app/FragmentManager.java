// Stand-in for AndroidX FragmentManager under its real name; the members are in its obfuscated-name base p.
package androidx.fragment.app;

import android.app.Activity;
import unnamed.HostActivity;
import unnamed.SupportFragmentManager;

public class FragmentManager extends p {
    public FragmentManager(android.app.FragmentManager fm) {
        super(fm);
    }

    /** The activity's own manager for its framework manager, else a manager for a child manager. */
    static FragmentManager of(Activity activity, android.app.FragmentManager fm) {
        if (activity instanceof HostActivity && activity.getFragmentManager() == fm) return ((HostActivity) activity).s();
        return new SupportFragmentManager(fm);
    }
}
