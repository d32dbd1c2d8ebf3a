// Stand-in for the measurement upload engine's store (empty here).
package unnamed;

public final class DataStore {
}
