/*
 * Builds JSON adapters for Map types in a Gson-style adapter system. create works out the map's
 * key and value types, fetches an adapter for each from the GsonContext, and takes an
 * ObjectConstructor for the concrete map class. It hands all of them to the inner MapAdapter.
 * MapAdapter.write emits a JSON object, or an array of [key, value] pairs when complex keys are
 * enabled and some key is an array or object; read accepts both forms and rejects repeated keys.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

public final class MapTypeAdapterFactory implements TypeAdapterFactory
{
    public final ConstructorConstructor constructorConstructor;
    /**
     * The constructor sets this to false, and while it is false write names each entry with
     * String.valueOf of its key.
     */
    public final boolean complexKeySerialization;
    
    @Override
    public final <T> TypeAdapter<T> create(final GsonContext gsonContext, final TypeToken<T> typeToken) {
        final Type type = typeToken.type;
        // Returning null tells the caller this factory does not handle the type.
        if (!Map.class.isAssignableFrom(typeToken.rawType)) {
            return null;
        }
        final Class rawType = TypeResolver.getRawType(type);
        Type[] array;
        // Properties is treated as Map<String, String> directly, without resolving a generic
        // supertype.
        if (type == Properties.class) {
            array = new Type[] { String.class, String.class };
        }
        else {
            final boolean assignableFrom = Map.class.isAssignableFrom(rawType);
            GsonPreconditions.checkArgument(assignableFrom);
            // The Map supertype is resolved against the concrete type, so a class extending
            // HashMap<String, Integer> yields String and Integer; a raw map is not a
            // ParameterizedType and falls back to Object, Object.
            final Type resolve = TypeResolver.resolve(type, rawType, TypeResolver.getGenericSupertype(type, rawType, Map.class));
            if (resolve instanceof ParameterizedType) {
                array = ((ParameterizedType)resolve).getActualTypeArguments();
            }
            else {
                array = new Type[] { Object.class, Object.class };
            }
        }
        final Type type2 = array[0];
        TypeAdapter keyAdapter;
        // Boolean keys, primitive or boxed, use StandardTypeAdapters.booleanAsString instead of
        // the context's adapter.
        if (type2 == Boolean.TYPE || type2 == Boolean.class) {
            keyAdapter = StandardTypeAdapters.booleanAsString;
        }
        else {
            keyAdapter = gsonContext.getAdapter(new TypeToken<Object>(type2));
        }
        final TypeAdapter valueAdapter = gsonContext.getAdapter(new TypeToken<Object>(array[1]));
        final ObjectConstructor constructor = this.constructorConstructor.get(typeToken);
        return (TypeAdapter<T>)new MapAdapter(gsonContext, array[0], keyAdapter, array[1], valueAdapter, constructor);
    }
    
    public MapTypeAdapterFactory(final ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
        this.complexKeySerialization = false;
    }
    
    /**
     * Serializes and deserializes one resolved map type with key and value adapters fixed at
     * creation.
     */
    public final class MapAdapter<K, V> extends TypeAdapter
    {
        public final TypeAdapterRuntime keyAdapter;
        public final ObjectConstructor<? extends Map<K, V>> mapConstructor;
        public final TypeAdapterRuntime valueAdapter;
        
        @Override
        public final void write(final JsonWriterHelper helper, final Object o) throws IOException {
            final Map<K, V> map = (Map<K, V>)o;
            // A null map is written as JSON null and no object is opened.
            if (map == null) {
                helper.nullValue();
                return;
            }
            else if (!MapTypeAdapterFactory.this.complexKeySerialization) {
                helper.beginObject();
                for (final Map.Entry<K, V> entry : map.entrySet()) {
                    // A null key becomes the name "null" and an Integer 5 becomes "5"; the key
                    // adapter is not used on this path.
                    helper.name(String.valueOf(entry.getKey()));
                    this.valueAdapter.write(helper, entry.getValue());
                }
            }
            else {
                // Parallel lists: the key element and the value at the same index form one entry,
                // in the map's iteration order.
                final ArrayList<JsonNode> list = new ArrayList<JsonNode>(map.size());
                final ArrayList<Object> list2 = new ArrayList<Object>(map.size());
                boolean hasComplexKeys = false;
                for (final Map.Entry<K, V> entry2 : map.entrySet()) {
                    final TypeAdapterRuntime keyAdapter = this.keyAdapter;
                    final K key = entry2.getKey();
                    try {
                        // Each key is written into its own lenient tree writer so its JSON shape
                        // can be checked before anything is emitted; an empty pending stack means
                        // exactly one complete element was produced.
                        final JsonTreeWriter treeWriter = new JsonTreeWriter();
                        treeWriter.lenient = true;
                        keyAdapter.write(treeWriter, key);
                        if (treeWriter.pendingStack.isEmpty()) {
                            final JsonNode node = treeWriter.result;
                            list.add(node);
                            list2.add(entry2.getValue());
                            // One array or object key is enough to switch the whole map to the
                            // array-of-pairs form.
                            hasComplexKeys |= (node instanceof JsonArrayNode || node instanceof JsonObjectNode);
                            continue;
                        }
                        throw new IllegalStateException("Expected one JSON element but was " + treeWriter.pendingStack);
                    }
                    catch (IOException ex) {
                        throw new WrappedIOException(ex);
                    }
                }
                if (hasComplexKeys) {
                    // Emits [[key, value], ...]; for example a key written as the array [1,2] with
                    // value "a" gives [[[1,2],"a"]].
                    helper.beginArray();
                    for (int i = 0; i < list.size(); ++i) {
                        helper.beginArray();
                        final JsonNode keyNode = list.get(i);
                        StandardTypeAdapters.jsonElementAdapter.write(helper, keyNode);
                        this.valueAdapter.write(helper, list2.get(i));
                        helper.endArray();
                    }
                    helper.endArray();
                    return;
                }
                else {
                    helper.beginObject();
                    for (int j = 0; j < list.size(); ++j) {
                        final JsonNode keyNode = list.get(j);
                        String s;
                        // With only primitive or null keys the map stays an object: numbers use
                        // getAsNumber's text, booleans become "true" or "false", strings are used
                        // as they are, and a JSON null key becomes the name "null".
                        if (keyNode instanceof JsonPrimitive) {
                            if (keyNode instanceof JsonPrimitive) {
                                final JsonPrimitive primitive = (JsonPrimitive)keyNode;
                                final Object value = primitive.value;
                                if (value instanceof Number) {
                                    s = String.valueOf(primitive.getAsNumber());
                                }
                                else if (value instanceof Boolean) {
                                    boolean boolean1;
                                    if (value instanceof Boolean) {
                                        boolean1 = ((Boolean)value);
                                    }
                                    else {
                                        boolean1 = Boolean.parseBoolean(primitive.getAsString());
                                    }
                                    s = Boolean.toString(boolean1);
                                }
                                else {
                                    if (!(value instanceof String)) {
                                        throw new AssertionError();
                                    }
                                    s = primitive.getAsString();
                                }
                            }
                            else {
                                throw new IllegalStateException("This is not a JSON Primitive.");
                            }
                        }
                        else {
                            if (!(keyNode instanceof JsonNullNode)) {
                                throw new AssertionError();
                            }
                            s = "null";
                        }
                        helper.name(s);
                        this.valueAdapter.write(helper, list2.get(j));
                    }
                }
            }
            // Closes the object opened by either object-form branch; the null and array-pair paths
            // return before reaching it.
            helper.endObject();
        }
        
        public MapAdapter(final GsonContext gsonContext, final Type type, final TypeAdapter typeAdapter, final Type type2, final TypeAdapter typeAdapter2, final ObjectConstructor objectConstructor) {
            this.keyAdapter = new TypeAdapterRuntime(gsonContext, (TypeAdapter<Object>)typeAdapter, type);
            this.valueAdapter = new TypeAdapterRuntime(gsonContext, (TypeAdapter<Object>)typeAdapter2, type2);
            this.mapConstructor = (ObjectConstructor<? extends Map<K, V>>)objectConstructor;
        }
        
        @Override
        public final Object read(final JsonReaderHelper reader) throws MalformedURLException, UnknownHostException, JsonReadException {
            // Dispatches on the peeked token: the one nextNull consumes yields null, token 1 means
            // the array-of-pairs form, and any other token is read as an object.
            final int token = reader.peek();
            if (token == 9) {
                reader.nextNull();
                return null;
            }
            final Map map = (Map)this.mapConstructor.construct();
            if (token == 1) {
                reader.beginArray();
                while (reader.hasNext()) {
                    // Each pair is its own two-element array, key first, then value.
                    reader.beginArray();
                    final Object key = this.keyAdapter.read(reader);
                    // put returning a previous value marks a repeated key and aborts the whole
                    // read.
                    if (map.put(key, this.valueAdapter.read(reader)) != null) {
                        throw new JsonFormatException("duplicate key: " + key);
                    }
                    reader.endArray();
                }
                reader.endArray();
            }
            else {
                reader.beginObject();
                while (reader.hasNext()) {
                    // promoteNameToValue lets the key adapter read the member name as a value, so
                    // a name like "42" can be parsed by a number adapter.
                    reader.promoteNameToValue();
                    final Object key2 = this.keyAdapter.read(reader);
                    if (map.put(key2, this.valueAdapter.read(reader)) != null) {
                        throw new JsonFormatException("duplicate key: " + key2);
                    }
                }
                reader.endObject();
            }
            return map;
        }
    }
}
