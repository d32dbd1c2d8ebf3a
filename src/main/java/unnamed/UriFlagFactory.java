/*
 * Creates flags bound to one Uri. Each method first touches FlagBase.lock, then passes this
 * factory, a key name and a default value to a new boolean, long or string flag.
 */
package unnamed;

import android.net.Uri;

public final class UriFlagFactory {
    public final Uri uri;

    public UriFlagFactory(Uri uri) {
        this.uri = uri;
    }

    public final BooleanFlag booleanFlag(String str, boolean z) {
        // Reading the shared lock makes sure FlagBase is initialized.
        Object lock = FlagBase.lock;
        return new BooleanFlag(this, str, z);
    }

    public final LongFlag longFlag(String str, long j) {
        Object lock = FlagBase.lock;
        return new LongFlag(this, str, j);
    }

    public final StringFlag stringFlag(String str, String str2) {
        Object lock = FlagBase.lock;
        return new StringFlag(this, str, str2);
    }
}
