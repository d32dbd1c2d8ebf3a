// Stand-in for Play services' BaseGmsClient.CallbackProxy: a callback delivered once, or cleared if its listener is gone.
package unnamed;

public abstract class ClientCallback<T> {
    public final GmsClientBase client;
    public T listener;

    public ClientCallback(GmsClientBase client, T listener) {
        this.client = client;
        this.listener = listener;
    }

    public abstract void onDeliver();
    public abstract void onCleared();
}
