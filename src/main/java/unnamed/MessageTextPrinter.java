/*
 * Prints a message as indented text by reflection over its accessor methods. printMessage walks
 * the public no-argument get methods in name order and prints list and map getters element by
 * element. It prints other fields only when a matching set method exists and the field is present,
 * then appends unknown fields by number. Every value goes through printField, which expands
 * collections, renders names in snake case, quotes and escapes strings and bytes, and recurses
 * into nested messages two spaces deeper. appendIndent supplies the leading spaces.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MessageTextPrinter {
    /**
     * An 80-space buffer that appendIndent copies from in chunks; it is filled with spaces in the
     * static block.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void printMessage(MessageLite message, StringBuilder out, int indent) {
        HashSet<String> setters = new HashSet<>();
        HashMap<String, Method> hazzers = new HashMap<>();
        // TreeMap keeps getters sorted by name, which fixes the order in which fields are printed.
        TreeMap<String, Method> getters = new TreeMap<>();
        Method[] methods = message.getClass().getDeclaredMethods();
        for (Method method : methods) {
            // Static methods are skipped, as are names too short to hold a three-letter prefix.
            if (Modifier.isStatic(method.getModifiers()) || method.getName().length() < 3)
                continue;
            if (method.getName().startsWith("set")) {
                setters.add(method.getName());
            } else {
                if (!Modifier.isPublic(method.getModifiers()) || method.getParameterTypes().length != 0)
                    continue;
                if (method.getName().startsWith("has")) {
                    hazzers.put(method.getName(), method);
                } else if (method.getName().startsWith("get")) {
                    getters.put(method.getName(), method);
                }
            }
        }
        Iterator<Map.Entry<String, Method>> entryIterator = getters.entrySet().iterator();
        for (; ; ) {
            if (!entryIterator.hasNext())
                break;

            Map.Entry<String, Method> entry = entryIterator.next();
            String info = entry.getKey().substring(3);
            // A getter like getTagsList declared to return java.util.List prints each element
            // under the name Tags. OrBuilderList getters and a bare getList are excluded, and a
            // getter with any other return type falls through to the field check below.
            if (info.endsWith("List") && !info.endsWith("OrBuilderList") && !info.equals("List")) {
                Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    printField(out, indent, info.substring(0, info.length() - 4), GeneratedMessage.invokeMethod(message, getter));
                    continue;
                }
            } else if (info.endsWith("Map") && !info.equals("Map")) {
                Method getter = entry.getValue();
                // Map getters print only when public, not @Deprecated and declared to return
                // java.util.Map; getFooMap prints its entries under Foo.
                if (getter != null && getter.getReturnType().equals(Map.class) && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                    printField(out, indent, info.substring(0, info.length() - 3), GeneratedMessage.invokeMethod(message, getter));
                    continue;
                }
            }
            // A getter counts as a field only if the matching setter exists. getNameBytes is
            // skipped when getName exists, so a string field is not printed a second time in byte
            // form.
            if (setters.contains("set" + info) && (!info.endsWith("Bytes") || !getters.containsKey("get" + info.substring(0, info.length() - 5)))) {
                Method getter = entry.getValue();
                Method hazzer = hazzers.get("has" + info);
                if (getter != null) {
                    Object value = GeneratedMessage.invokeMethod(message, getter);
                    boolean printTheField = false;
                    // Without a has method, a field is present when it differs from its default.
                    // That means true, nonzero, non-empty, not the default instance, or an enum
                    // whose ordinal is not 0.
                    if (hazzer == null) {
                        if (value instanceof Boolean) {
                            printTheField = (Boolean) value;
                        } else if (value instanceof Integer) {
                            printTheField = (Integer) value != 0;
                        } else if (value instanceof Float) {
                            // Comparing raw bits hides 0.0 but prints -0.0 and NaN.
                            printTheField = Float.floatToRawIntBits((Float) value) != 0;
                        } else if (value instanceof Double) {
                            printTheField = Double.doubleToRawLongBits((Double) value) != 0;
                        } else if (value instanceof String) {
                            printTheField = !value.equals("");
                        } else if (value instanceof ByteString) {
                            printTheField = !value.equals(ByteString.EMPTY);
                        } else if (value instanceof MessageLite) {
                            // Identity comparison: only the exact object returned by
                            // defaultInstance() counts as unset.
                            printTheField = value != ((MessageLite) value).defaultInstance();
                        } else if (value instanceof Enum) {
                            printTheField = ((Enum) value).ordinal() != 0;
                        } else {
                            // Any other type, Long included, is always printed when no has method
                            // exists.
                            printTheField = true;
                        }
                    } else {
                        printTheField = (Boolean) GeneratedMessage.invokeMethod(message, hazzer);
                    }
                    if (printTheField) {
                        printField(out, indent, info, value);
                    }
                }
            }
        }
        if (message instanceof BaseSharedState) {
            BaseSharedState extendableMessage = (BaseSharedState) message;
            throw null;
        }
        // The cast requires every message to be a GeneratedMessage. An unknown field prints
        // under its field number: tag >>> 3 drops the wire type, so tag 18 gives 2.
        UnknownFieldSet unknownFields =
                ((GeneratedMessage) message).unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; ++i) {
                int tag = unknownFields.tags[i];
                printField(out, indent, String.valueOf(tag >>> 3), unknownFields.values[i]);
            }
        }
    }

    /**
     * Lists and maps print no header of their own: each element or entry goes out under the same
     * field name, so a two-element list yields two lines named alike.
     */
    public static void printField(StringBuilder buffer, int indent, String name, Object object) {
        if (object instanceof List) {
            final List<?> list = (List<?>) object;
            for (Object entry : list) {
                printField(buffer, indent, name, entry);
            }
            return;
        } else if (object instanceof Map) {
            final Map<?, ?> map = (Map<?, ?>) object;
            for (Object entry : map.entrySet()) {
                printField(buffer, indent, name, entry);
            }
            return;
        }

        buffer.append('\n');
        appendIndent(buffer, indent);

        // Converts the camel-case field name to snake case
        if (name.length() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); i++) {
                char c = name.charAt(i);
                if (Character.isUpperCase(c)) {
                    sb.append("_");
                }
                sb.append(Character.toLowerCase(c));
            }
            name = sb.toString();
        }
        buffer.append(name);
        if (object instanceof String) {
            buffer.append(": \"");
            // Strings are encoded as UTF-8 and then escaped byte by byte, the same route
            // ByteString values take below.
            buffer.append(TextFormatEscaper.escapeBytes(new LiteralByteString(((String) object).getBytes(Internal.UTF_8))));
            buffer.append('"');
        } else if (object instanceof ByteString) {
            buffer.append(": \"");
            buffer.append(TextFormatEscaper.escapeBytes((ByteString) object));
            buffer.append('"');
        } else if (object instanceof GeneratedMessage) {
            buffer.append(" {");
            printMessage((GeneratedMessage) object, buffer, indent + 2);
            buffer.append("\n");
            appendIndent(buffer, indent);
            buffer.append("}");
        } else if (object instanceof Map.Entry) {
            buffer.append(" {");
            final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            printField(buffer, indent + 2, "key", entry.getKey());
            printField(buffer, indent + 2, "value", entry.getValue());
            buffer.append("\n");
            appendIndent(buffer, indent);
            buffer.append("}");
        } else {
            buffer.append(": ").append(object);
        }
    }

    /**
     * Appends exactly indent spaces in chunks of at most 80 (100 gives 80 then 20); zero or a
     * negative value appends nothing.
     */
    public static void appendIndent(StringBuilder buffer, int indent) {
        while (indent > 0) {
            int n = Math.min(SPACES.length, indent);
            buffer.append(SPACES, 0, n);
            indent -= n;
        }
    }
}
