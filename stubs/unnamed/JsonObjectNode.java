// Stands in for Gson's JsonObject: JSON members by name, in insertion order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonObjectNode extends JsonNode {
    public final Map<String, JsonNode> members = new LinkedHashMap<>();
}
