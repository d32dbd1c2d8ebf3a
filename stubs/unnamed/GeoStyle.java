// Stand-in for the map-projection library's common base of the library's pseudo-cylindrical/globular projections.
package unnamed;

public class GeoStyle extends Projection {
}
