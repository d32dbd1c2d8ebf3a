// Another name of the Play services ConnectionResult stand-in: a status code and its resolution.
package unnamed;

import android.app.PendingIntent;

public class ConnectionStatus extends ConnectionResult {
    public ConnectionStatus(int statusCode, PendingIntent resolution) { super(1, statusCode, resolution, null); }
}
