// Stand-in for the map-projection library's common base of the library's grid projections.
package unnamed;

public class BaseProjection extends Projection {
}
