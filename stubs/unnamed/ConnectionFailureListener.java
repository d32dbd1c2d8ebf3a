// Stand-in for Play services' OnConnectionFailedListener as a service client takes it.
package unnamed;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult result);
}
