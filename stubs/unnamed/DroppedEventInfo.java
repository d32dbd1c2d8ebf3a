// Stand-in for datatransport's dropped-event record under its other name (same Reason).
package unnamed;

public final class DroppedEventInfo extends DroppedEvent {
}
