// Stand-in for the AndroidX PreferenceGroupAdapter: the listener a preference tells of a new order, which
// then syncs its rows on its handler.
package androidx.preference;

import android.os.Handler;
import android.os.Looper;

public class PreferenceGroupAdapter implements Preference.OnPreferenceChangeInternalListener {
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable mSyncRunnable;

    public PreferenceGroupAdapter(Runnable sync) {
        mSyncRunnable = sync;
    }
}
