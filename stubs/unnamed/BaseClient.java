// Stand-in for Play services' BaseGmsClient listener of a failed connection.
package unnamed;

public final class BaseClient {
    public interface ConnectionListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
