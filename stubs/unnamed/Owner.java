// Stand-in for the measurement SDK's upload engine: counts its components; consent resolves to the app id.
package unnamed;

public class Owner {
    public final Object host;
    public int componentCount;
    public int initializedCount;
    public final DataStore store = new DataStore();
    public MeasurementServiceRegistry registry;

    public Owner(Object host) {
        this.host = host;
    }

    public final DataStore getStore() {
        return store;
    }

    public final MeasurementServiceRegistry getRegistry() {
        return registry;
    }

    public final Resolution resolve(ConsentState state) {
        return new Resolution(state.appId);
    }

    public static final class Resolution {
        private final String value;

        Resolution(String value) {
            this.value = value;
        }

        public String result() {
            return value;
        }
    }
}
