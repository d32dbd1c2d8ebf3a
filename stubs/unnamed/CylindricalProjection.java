// Stand-in for the map-projection library's common base of the library's cylindrical projections.
package unnamed;

public class CylindricalProjection extends Projection {
}
