// Stand-in for Play services' GoogleApiManager task that ends in a task result (its target): whether the client can run
// it, which features it needs, how it leaves the manager's state, and where it completes.
package unnamed;

public abstract class TaskResultCall<T> {
    public final int type;
    public final ResultCallbackTarget<T> target;

    public TaskResultCall(int type, ResultCallbackTarget<T> target) {
        this.type = type;
        this.target = target;
    }

    public abstract boolean isAvailable(ApiRequest<?> request);
    public abstract DeviceFeature[] getDependencies(ApiRequest<?> request);
    public abstract void removeFromState(ApiRequest<?> request);
    public abstract void onCompleted(CompletionContext context, boolean value);
}
