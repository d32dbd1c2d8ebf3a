// Stand-in for a measurement value waiting for its callback.
package unnamed;

public final class PendingValue {
    public Object value;

    public interface Callback {
        void onNoResult();

        void onResult(Object result);
    }
}
