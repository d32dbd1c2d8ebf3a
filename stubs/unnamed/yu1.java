// Stand-in for the Wearable connection-configurations reply (obfuscated name): status code and configurations.
package unnamed;

import com.google.android.gms.wearable.ConnectionConfiguration;


public final class yu1 {
    public final int statusCode;
    public final ConnectionConfiguration[] configurations;

    public yu1(int statusCode, ConnectionConfiguration[] configurations) {
        this.statusCode = statusCode;
        this.configurations = configurations;
    }
}
