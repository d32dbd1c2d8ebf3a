// Stands in for Gson's JsonIOException: an I/O or reader-state failure while reading or writing JSON.
package unnamed;

public class JsonIOException extends JsonParseException {
    public JsonIOException(Throwable cause) {
        super(cause);
    }
}
