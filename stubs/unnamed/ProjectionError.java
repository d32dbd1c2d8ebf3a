// Stand-in for the map-projection library's ProjectionException under another bundled name.
package unnamed;

public final class ProjectionError extends ProjectionException {
    public ProjectionError(String message) {
        super(message);
    }
}
