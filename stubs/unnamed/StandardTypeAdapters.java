// Stands in for Gson's TypeAdapters, ObjectTypeAdapter and ArrayTypeAdapter: the built-in adapters for strings, numbers, booleans, enums, arrays, Object and JSON trees.
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandardTypeAdapters {
    private StandardTypeAdapters() {
    }

    /** A null-safe adapter over a reader function and a writer function. */
    interface Read<T> {
        T read(JsonReaderHelper in);
    }

    interface Write<T> {
        void write(JsonWriterHelper out, T value) throws IOException;
    }

    static <T> TypeAdapter<T> of(Read<T> reader, Write<T> writer) {
        return new TypeAdapter<T>() {
            @Override
            public T read(JsonReaderHelper in) {
                if (in.peek() == 9) {
                    in.nextNull();
                    return null;
                }
                return reader.read(in);
            }

            @Override
            public void write(JsonWriterHelper out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    writer.write(out, value);
                }
            }
        };
    }

    public static final TypeAdapter<String> STRING = of(
            in -> in.peek() == 8 ? Boolean.toString(in.nextBoolean()) : in.nextString(), JsonWriterHelper::value);
    public static final TypeAdapter<Boolean> BOOLEAN = of(
            in -> in.peek() == 6 ? Boolean.parseBoolean(in.nextString()) : in.nextBoolean(), JsonWriterHelper::value);
    public static final TypeAdapter<Boolean> booleanAsString = of(
            in -> in.peek() == 6 ? Boolean.parseBoolean(in.nextString()) : in.nextBoolean(),
            (out, value) -> out.value(value.toString()));

    public static final TypeAdapter<JsonNode> jsonElementAdapter = new TypeAdapter<JsonNode>() {
        @Override
        public JsonNode read(JsonReaderHelper in) {
            switch (in.peek()) {
                case 1:
                    JsonArrayNode array = new JsonArrayNode();
                    in.beginArray();
                    while (in.hasNext()) {
                        array.elements.add(read(in));
                    }
                    in.endArray();
                    return array;
                case 3:
                    JsonObjectNode object = new JsonObjectNode();
                    in.beginObject();
                    while (in.hasNext()) {
                        String name = in.nextName();
                        object.members.put(name, read(in));
                    }
                    in.endObject();
                    return object;
                case 6:
                    return new JsonPrimitive(in.nextString());
                case 7:
                    return new JsonPrimitive(new LazyNumber(in.nextString()));
                case 8:
                    return new JsonPrimitive(in.nextBoolean());
                case 9:
                    in.nextNull();
                    return JsonNullNode.INSTANCE;
                default:
                    throw new IllegalArgumentException("Unexpected JSON token " + in.peek());
            }
        }

        @Override
        public void write(JsonWriterHelper out, JsonNode value) throws IOException {
            if (value == null || value instanceof JsonNullNode) {
                out.nullValue();
            } else if (value instanceof JsonPrimitive) {
                Object primitive = ((JsonPrimitive) value).value;
                if (primitive instanceof Number) {
                    out.value((Number) primitive);
                } else if (primitive instanceof Boolean) {
                    out.value((boolean) (Boolean) primitive);
                } else {
                    out.value(((JsonPrimitive) value).getAsString());
                }
            } else if (value instanceof JsonArrayNode) {
                out.beginArray();
                for (JsonNode element : ((JsonArrayNode) value).elements) {
                    write(out, element);
                }
                out.endArray();
            } else {
                out.beginObject();
                for (Map.Entry<String, JsonNode> member : ((JsonObjectNode) value).members.entrySet()) {
                    out.name(member.getKey());
                    write(out, member.getValue());
                }
                out.endObject();
            }
        }
    };

    static TypeAdapter<Number> number(Read<Number> reader) {
        return of(reader, JsonWriterHelper::value);
    }

    static <T> TypeAdapterFactory factory(TypeAdapter<?> adapter, Class<?>... types) {
        List<Class<?>> list = Arrays.asList(types);
        return new TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <X> TypeAdapter<X> create(GsonContext gson, TypeToken<X> type) {
                return list.contains(type.rawType) ? (TypeAdapter<X>) adapter : null;
            }
        };
    }

    /** The built-in factories, in the order the Gson instance asks them. */
    static List<TypeAdapterFactory> factories() {
        List<TypeAdapterFactory> list = new ArrayList<>();
        list.add(new TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <X> TypeAdapter<X> create(GsonContext gson, TypeToken<X> type) {
                return JsonNode.class.isAssignableFrom(type.rawType) ? (TypeAdapter<X>) jsonElementAdapter : null;
            }
        });
        list.add(new TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <X> TypeAdapter<X> create(GsonContext gson, TypeToken<X> type) {
                return type.rawType == Object.class ? (TypeAdapter<X>) objectAdapter(gson) : null;
            }
        });
        list.add(Excluder.INSTANCE);
        list.add(factory(STRING, String.class));
        list.add(factory(BOOLEAN, boolean.class, Boolean.class));
        list.add(factory(number(in -> in.nextInt()), int.class, Integer.class));
        list.add(factory(number(in -> in.nextLong()), long.class, Long.class));
        list.add(factory(number(in -> in.nextDouble()), double.class, Double.class));
        list.add(factory(number(in -> (float) in.nextDouble()), float.class, Float.class));
        list.add(factory(number(in -> (short) in.nextInt()), short.class, Short.class));
        list.add(factory(number(in -> (byte) in.nextInt()), byte.class, Byte.class));
        list.add(factory(number(in -> new LazyNumber(in.nextString())), Number.class));
        list.add(factory(of(in -> {
            String text = in.nextString();
            if (text.length() != 1) {
                throw new JsonFormatException("Expecting character, got: " + text);
            }
            return text.charAt(0);
        }, (out, value) -> out.value(String.valueOf(value))), char.class, Character.class));
        list.add(new TypeAdapterFactory() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public <X> TypeAdapter<X> create(GsonContext gson, TypeToken<X> type) {
                Class raw = type.rawType;
                if (!Enum.class.isAssignableFrom(raw) || raw == Enum.class) {
                    return null;
                }
                Class enumClass = raw.isEnum() ? raw : raw.getSuperclass();
                return (TypeAdapter<X>) of(in -> Enum.valueOf(enumClass, in.nextString()),
                        (out, value) -> out.value(((Enum) value).name()));
            }
        });
        list.add(new TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <X> TypeAdapter<X> create(GsonContext gson, TypeToken<X> type) {
                Type t = type.type;
                if (!(t instanceof GenericArrayType || (t instanceof Class && ((Class<?>) t).isArray()))) {
                    return null;
                }
                Type componentType = t instanceof GenericArrayType
                        ? ((GenericArrayType) t).getGenericComponentType() : ((Class<?>) t).getComponentType();
                TypeAdapterRuntime<Object> component = new TypeAdapterRuntime<>(gson,
                        (TypeAdapter<Object>) gson.getAdapter(new TypeToken<>(componentType)), componentType);
                Class<?> componentClass = TypeResolver.getRawType(componentType);
                return (TypeAdapter<X>) of(in -> {
                    List<Object> items = new ArrayList<>();
                    in.beginArray();
                    try {
                        while (in.hasNext()) {
                            items.add(component.read(in));
                        }
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                    in.endArray();
                    Object array = Array.newInstance(componentClass, items.size());
                    for (int i = 0; i < items.size(); i++) {
                        Array.set(array, i, items.get(i));
                    }
                    return array;
                }, (out, array) -> {
                    out.beginArray();
                    for (int i = 0, n = Array.getLength(array); i < n; i++) {
                        component.write(out, Array.get(array, i));
                    }
                    out.endArray();
                });
            }
        });
        return list;
    }

    /** Object-typed values: read as lists, maps, strings, doubles and booleans; written by their runtime class. */
    static TypeAdapter<Object> objectAdapter(GsonContext gson) {
        return new TypeAdapter<Object>() {
            @Override
            public Object read(JsonReaderHelper in) {
                switch (in.peek()) {
                    case 1:
                        List<Object> list = new ArrayList<>();
                        in.beginArray();
                        while (in.hasNext()) {
                            list.add(read(in));
                        }
                        in.endArray();
                        return list;
                    case 3:
                        Map<String, Object> map = new LinkedHashMap<>();
                        in.beginObject();
                        while (in.hasNext()) {
                            String name = in.nextName();
                            map.put(name, read(in));
                        }
                        in.endObject();
                        return map;
                    case 6:
                        return in.nextString();
                    case 7:
                        return in.nextDouble();
                    case 8:
                        return in.nextBoolean();
                    case 9:
                        in.nextNull();
                        return null;
                    default:
                        throw new IllegalStateException("Unexpected JSON token " + in.peek());
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriterHelper out, Object value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else if (value.getClass() == Object.class) {
                    out.beginObject();
                    out.endObject();
                } else {
                    ((TypeAdapter<Object>) gson.getAdapter(new TypeToken<>(value.getClass()))).write(out, value);
                }
            }
        };
    }
}
