// Stands in for Gson's JsonNull: the JSON null node.
package unnamed;

public final class JsonNullNode extends JsonNode {
    public static final JsonNullNode INSTANCE = new JsonNullNode();
}
