// Stands in for Gson's JsonElement: one node of a parsed JSON tree.
package unnamed;

public abstract class JsonNode {
}
