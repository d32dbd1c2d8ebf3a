// Stand-in for the map-projection library's ProjectionException: a point or parameter the formulas cannot take.
package unnamed;

public class ProjectionException extends RuntimeException {
    public ProjectionException(String message) {
        super(message);
    }
}
