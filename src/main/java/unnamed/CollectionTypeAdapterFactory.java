/*
 * Produces JSON adapters for Collection types and returns null for any other raw type. create maps
 * the requested type onto its Collection supertype to find the element type, gets the element
 * adapter from the GsonContext, and pairs it with an ObjectConstructor for the concrete collection
 * class. The nested CollectionAdapter reads a JSON array into a newly constructed collection and
 * writes a collection as a JSON array, passing every element through the element adapter.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructor = constructorConstructor;
    }

    @Override
    public final <T> TypeAdapter<T> create(GsonContext gson, TypeToken<T> typeToken) {
        Type type = typeToken.type;
        Class<? super T> cls = typeToken.rawType;
        if (!Collection.class.isAssignableFrom(cls)) {
            return null;
        }
        GsonPreconditions.checkArgument(Collection.class.isAssignableFrom(cls));
        // Resolving against the Collection supertype lets subclasses of a collection still expose
        // their element type argument.
        Type collectionType = TypeResolver.resolve(type, cls, TypeResolver.getSupertype(type, cls, Collection.class));
        // A wildcard result is narrowed to its first upper bound before the type argument is read.
        if (collectionType instanceof WildcardType) {
            collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
        }
        // Raw collections with no type arguments fall back to Object as the element type.
        Type cls2 = collectionType instanceof ParameterizedType ? ((ParameterizedType) collectionType).getActualTypeArguments()[0] : Object.class;

        TypeAdapter elementAdapter = gson.getAdapter(new TypeToken(cls2));
        return new CollectionAdapter<>(gson, cls2, elementAdapter, this.constructor.get(typeToken));
    }

    public final class CollectionAdapter< E> extends TypeAdapter {
        public final TypeAdapterRuntime elementTypeAdapter;
        public final ObjectConstructor<? extends Collection<E>> constructor;

        public CollectionAdapter(GsonContext gson, Type elementType, TypeAdapter elementTypeAdapter, ObjectConstructor constructor) {

            this.elementTypeAdapter = new TypeAdapterRuntime<>(gson, elementTypeAdapter, elementType);

            this.constructor = constructor;
        }

        @Override
        public final Collection<E> read(JsonReaderHelper reader) throws MalformedURLException, UnknownHostException, JsonParseException {
            // 9 is the null token
            if (reader.peek() == 9) {
                reader.nextNull();
                return null;
            }

            // A new collection is built on each read, so an empty JSON array yields an empty
            // collection rather than null.
            Collection collection = this.constructor.construct();
            reader.beginArray();
            while (reader.hasNext()) {
                collection.add(this.elementTypeAdapter.read(reader));
            }
            reader.endArray();
            return collection;
        }

        @Override
        public final void write(JsonWriterHelper writer, Object obj) throws IOException {
            Collection collection = (Collection) obj;
            // A null collection is written as JSON null, matching the null branch of read.
            if (collection == null) {
                writer.nullValue();
                return;
            }
            writer.beginArray();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                this.elementTypeAdapter.write(writer, it.next());
            }
            writer.endArray();
        }
    }
}
