// Stand-in for the Play services task that hands a sign-in failure to its listener on the API manager's handler.
package unnamed;

public final class SignInFailureTask implements Runnable {
    public final SignInConnectionListener listener;
    public final ConnectionResult result;

    public SignInFailureTask(SignInConnectionListener listener, ConnectionResult result) {
        this.listener = listener;
        this.result = result;
    }

    public void run() { listener.handleSignInFailure(result); }
}
