// Stand-in for the Play services call that unregisters a location callback from the fused client.
package unnamed;

public final class UnregisterCall {
    public final FusedLocationClient client;
    public final ListenerHolder<LocationCallbackBase> holder;

    public UnregisterCall(FusedLocationClient client, ListenerHolder<LocationCallbackBase> holder) {
        this.client = client;
        this.holder = holder;
    }
}
