// Stand-in for the measurement SDK's initialization parameters.
package unnamed;

import android.os.Bundle;


public final class InitParams {
    public final long sdkVersion;
    public final long moduleVersion;
    public final boolean preferLocal;
    public final String origin;
    public final String source;
    public final String dataCollection;
    public final Bundle params;

    public InitParams(long sdkVersion, long moduleVersion, boolean preferLocal, String origin, String source, String dataCollection, Bundle params) {
        this.sdkVersion = sdkVersion;
        this.moduleVersion = moduleVersion;
        this.preferLocal = preferLocal;
        this.origin = origin;
        this.source = source;
        this.dataCollection = dataCollection;
        this.params = params;
    }
}
