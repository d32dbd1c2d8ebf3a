// Stands in for Gson's JsonArray: an ordered list of JSON nodes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class JsonArrayNode extends JsonNode {
    public final List<JsonNode> elements = new ArrayList<>();
}
