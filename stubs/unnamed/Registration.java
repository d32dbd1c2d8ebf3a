// Stand-in for Play services' registered listener in the GoogleApiManager: how it was registered and how to unregister it.
package unnamed;

public final class Registration {
    public static final class Info {
        public final ListenerHandle<?> holder;
        public final DeviceFeature[] features;
        public final boolean available;

        public Info(ListenerHandle<?> holder, DeviceFeature[] features, boolean available) {
            this.holder = holder;
            this.features = features;
            this.available = available;
        }
    }

    public final Info info;
    public final Unregistrar unregistrar;

    public Registration(Info info, Unregistrar unregistrar) {
        this.info = info;
        this.unregistrar = unregistrar;
    }
}
