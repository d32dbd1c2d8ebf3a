// Stands in for Gson's JsonWriter: writes JSON text to a Writer; a null member value is left out, as Gson does by default.
package unnamed;

import java.io.IOException;
import java.io.Writer;

public class JsonWriterHelper {
    private final Writer out;
    private boolean[] first = new boolean[32];
    private int depth;
    private String deferredName;

    public JsonWriterHelper(Writer out) {
        this.out = out;
    }

    private void raw(String text) {
        try {
            out.write(text);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    private void beforeValue() {
        if (depth > 0) {
            if (!first[depth - 1]) {
                raw(",");
            }
            first[depth - 1] = false;
        }
        if (deferredName != null) {
            string(deferredName);
            raw(":");
            deferredName = null;
        }
    }

    private void string(String value) {
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            int escape = "\"\\\n\r\t\b\f".indexOf(c);
            if (escape >= 0) {
                sb.append('\\').append("\"\\nrtbf".charAt(escape));
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        raw(sb.append('"').toString());
    }

    private JsonWriterHelper open(String bracket) {
        beforeValue();
        raw(bracket);
        if (depth == first.length) {
            first = java.util.Arrays.copyOf(first, depth * 2);
        }
        first[depth++] = true;
        return this;
    }

    private JsonWriterHelper close(String bracket) {
        if (depth == 0 || deferredName != null) {
            throw new IllegalStateException("Nesting problem.");
        }
        depth--;
        raw(bracket);
        return this;
    }

    public JsonWriterHelper beginArray() {
        return open("[");
    }

    public JsonWriterHelper endArray() {
        return close("]");
    }

    public JsonWriterHelper beginObject() {
        return open("{");
    }

    public JsonWriterHelper endObject() {
        return close("}");
    }

    public JsonWriterHelper name(String name) {
        if (name == null || deferredName != null || depth == 0) {
            throw new IllegalStateException("Misplaced name " + name);
        }
        deferredName = name;
        return this;
    }

    public JsonWriterHelper value(String value) {
        if (value == null) {
            return nullValue();
        }
        beforeValue();
        string(value);
        return this;
    }

    public JsonWriterHelper value(boolean value) {
        beforeValue();
        raw(value ? "true" : "false");
        return this;
    }

    public JsonWriterHelper value(Number value) {
        if (value == null) {
            return nullValue();
        }
        String text = value.toString();
        if (text.equals("NaN") || text.equals("Infinity") || text.equals("-Infinity")) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
        }
        beforeValue();
        raw(text);
        return this;
    }

    public JsonWriterHelper nullValue() {
        if (deferredName != null) {
            deferredName = null;
            return this;
        }
        beforeValue();
        raw("null");
        return this;
    }
}
