/*
 * Callback for integer state changes, plus a separate notice when the work finishes.
 */
package unnamed;

public interface StateListener {
    void onStateChanged(int state);

    void onFinished();
}
