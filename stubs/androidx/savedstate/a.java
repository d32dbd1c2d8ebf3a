// Stand-in for the AndroidX SavedStateRegistry (obfuscated name a): only its SavedStateProvider (b).
package androidx.savedstate;

import android.os.Bundle;

public class a {
    /** SavedStateProvider: saveState */
    public interface b {
        Bundle a();
    }
}
