// Stand-in for a Wearable client event (none arrive here).
package unnamed;

public final class ClientEvent {
}
