// Stand-in for the Wear complication data: a type and its fields (icon, short text, short title); no watch sends any here.
package android.support.wearable.complications;

import android.graphics.drawable.Icon;

import java.util.HashMap;
import java.util.Map;

public final class ComplicationData {
    public final int type;
    private final Map<String, Object> fields;

    private ComplicationData(int type, Map<String, Object> fields) {
        this.type = type;
        this.fields = fields;
    }

    /** The icon. */
    public Icon c() {
        return (Icon) fields.get("ICON");
    }

    /** The short text. */
    public Object f() {
        return fields.get("SHORT_TEXT");
    }

    /** The short title. */
    public Object g() {
        return fields.get("SHORT_TITLE");
    }

    /** Builder. */
    public static final class b {
        private final int type;
        private final Map<String, Object> fields = new HashMap<>();

        public b(int type) {
            this.type = type;
        }

        /** Sets a field. */
        public b b(Object value, String key) {
            fields.put(key, value);
            return this;
        }

        /** Builds. */
        public ComplicationData a() {
            return new ComplicationData(type, new HashMap<>(fields));
        }
    }
}
