// Stand-in for a measurement SDK component store (empty here).
package unnamed;

public final class LayerStore {
}
