// Stand-in for the Play services call that registers a location callback with the fused client.
package unnamed;

public final class RegisterCall {
    public final FusedLocationClient client;
    public final UnregisterCall unregister;
    public final LocationCallbackBase callback;
    public final LocationRequestRecord record;
    public final ListenerHolder<LocationCallbackBase> holder;

    public RegisterCall(FusedLocationClient client, UnregisterCall unregister, LocationCallbackBase callback,
                        LocationRequestRecord record, ListenerHolder<LocationCallbackBase> holder) {
        this.client = client;
        this.unregister = unregister;
        this.callback = callback;
        this.record = record;
        this.holder = holder;
    }

    void register() { client.requestLocationUpdates(record, callback, new ShowcaseCallbackHolder(holder)); }
}
