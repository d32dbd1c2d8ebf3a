// Stand-in for the measurement SDK's key-value store.
package unnamed;

public interface PreferenceStore {
    Object get(String key);
}
