// Stands in for Gson's JsonTreeWriter: a JsonWriterHelper that builds a JsonNode tree instead of text.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class JsonTreeWriter extends JsonWriterHelper {
    public boolean lenient;
    public final List<JsonNode> pendingStack = new ArrayList<>();
    public JsonNode result = JsonNullNode.INSTANCE;
    private String pendingName;

    public JsonTreeWriter() {
        super(null);
    }

    private JsonTreeWriter put(JsonNode node) {
        if (pendingStack.isEmpty()) {
            result = node;
        } else {
            JsonNode top = pendingStack.get(pendingStack.size() - 1);
            if (top instanceof JsonArrayNode) {
                ((JsonArrayNode) top).elements.add(node);
            } else if (pendingName != null) {
                ((JsonObjectNode) top).members.put(pendingName, node);
                pendingName = null;
            } else {
                throw new IllegalStateException("No name for value in object");
            }
        }
        return this;
    }

    private JsonTreeWriter open(JsonNode node) {
        put(node);
        pendingStack.add(node);
        return this;
    }

    private JsonTreeWriter close(Class<?> type) {
        if (pendingStack.isEmpty() || pendingName != null || !type.isInstance(pendingStack.get(pendingStack.size() - 1))) {
            throw new IllegalStateException("Nesting problem.");
        }
        pendingStack.remove(pendingStack.size() - 1);
        return this;
    }

    @Override
    public JsonWriterHelper beginArray() {
        return open(new JsonArrayNode());
    }

    @Override
    public JsonWriterHelper endArray() {
        return close(JsonArrayNode.class);
    }

    @Override
    public JsonWriterHelper beginObject() {
        return open(new JsonObjectNode());
    }

    @Override
    public JsonWriterHelper endObject() {
        return close(JsonObjectNode.class);
    }

    @Override
    public JsonWriterHelper name(String name) {
        if (pendingStack.isEmpty() || pendingName != null || !(pendingStack.get(pendingStack.size() - 1) instanceof JsonObjectNode)) {
            throw new IllegalStateException("Misplaced name " + name);
        }
        pendingName = name;
        return this;
    }

    @Override
    public JsonWriterHelper value(String value) {
        return value == null ? nullValue() : put(new JsonPrimitive(value));
    }

    @Override
    public JsonWriterHelper value(boolean value) {
        return put(new JsonPrimitive(value));
    }

    @Override
    public JsonWriterHelper value(Number value) {
        return value == null ? nullValue() : put(new JsonPrimitive(value));
    }

    @Override
    public JsonWriterHelper nullValue() {
        return put(JsonNullNode.INSTANCE);
    }
}
