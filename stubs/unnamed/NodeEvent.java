// Stand-in for a Wearable node event (none arrive here).
package unnamed;

public final class NodeEvent {
}
