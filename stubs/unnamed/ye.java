// Stand-in for google-http-client's ClassInfo (obfuscated name): the keyed fields (@JsonKey / @ParamKey) of a class by name.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;


public final class ye {
    private static final Map<String, ye> CACHE = new ConcurrentHashMap<>();
    /** Whether names are matched ignoring case. */
    public final boolean b;
    public final List<lr> fields = new ArrayList<>();
    private final Map<String, lr> byName;

    private ye(Class<?> type, boolean ignoreCase) {
        this.b = ignoreCase;
        this.byName = ignoreCase ? new TreeMap<>(String.CASE_INSENSITIVE_ORDER) : new TreeMap<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                JsonKey jsonKey = f.getAnnotation(JsonKey.class);
                ParamKey paramKey = f.getAnnotation(ParamKey.class);
                if ((jsonKey == null && paramKey == null) || Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                String name = jsonKey != null ? jsonKey.value() : paramKey.value();
                name = "##default".equals(name) ? f.getName() : name;
                if (!byName.containsKey(name)) {
                    lr info = new lr(f, ignoreCase ? name.toLowerCase(Locale.US) : name);
                    byName.put(name, info);
                    fields.add(info);
                }
            }
        }
    }

    public static ye b(Class<?> type, boolean ignoreCase) {
        return CACHE.computeIfAbsent(type.getName() + ignoreCase, k -> new ye(type, ignoreCase));
    }

    /** The field kept under the name, or null. */
    public lr a(String name) {
        return name == null ? null : byName.get(name);
    }
}
