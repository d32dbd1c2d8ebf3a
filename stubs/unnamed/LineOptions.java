// Another name of the Google Maps PolylineOptions (PolylineSpec).
package unnamed;

public class LineOptions extends PolylineSpec {}
