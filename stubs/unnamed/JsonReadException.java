// Stands in for Gson's JsonSyntaxException as thrown by map reading: malformed JSON input.
package unnamed;

public class JsonReadException extends JsonParseException {
    public JsonReadException(String message) {
        super(message);
    }
}
