// Stand-in for a Wearable capability event (none arrive here).
package unnamed;

public final class CapabilityEvent {
}
