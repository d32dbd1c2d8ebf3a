// Stand-in for datatransport's SQLite event store under the name the app's merged pieces use (see CursorSource).
package unnamed;

public class DatabaseReader extends CursorSource {
}
