/*
 * Callback that receives the ConnectionStatus of a connection attempt.
 */
package unnamed;

public interface ResultListener
{
    void onResult(ConnectionStatus connectionResult);
}
