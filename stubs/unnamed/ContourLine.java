// Another name of the Google Maps Polyline handle (PolylineHandle).
package unnamed;

public class ContourLine extends PolylineHandle {
    ContourLine(LineState state) { super(state); }
}
