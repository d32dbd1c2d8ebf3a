// Stand-in for the map-projection library's common base of the library's conic projections.
package unnamed;

public class ProjectionBase extends Projection {
}
