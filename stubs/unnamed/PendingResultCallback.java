// Stand-in for Play services' PendingResult.ResultCallback: receives the result of a call.
package unnamed;

public interface PendingResultCallback<R> {
    void onResult(R result);
}
