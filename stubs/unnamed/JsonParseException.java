// Stands in for Gson's JsonParseException: the unchecked base of JSON read/write failures.
package unnamed;

public class JsonParseException extends RuntimeException {
    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
