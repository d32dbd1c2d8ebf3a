// Stands in for Gson's JsonSyntaxException: JSON that is well formed but does not fit the target (e.g. a duplicate map key), or is malformed.
package unnamed;

public final class JsonFormatException extends JsonReadException {
    public JsonFormatException(String message) {
        super(message);
    }
}
