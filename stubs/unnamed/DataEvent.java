// Stand-in for a Wearable data-item reply (none arrive here).
package unnamed;

public final class DataEvent {
}
