// Stands in for Gson's TypeToken: a (possibly generic) type and its raw class; subclass it anonymously to capture a generic type.
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;

    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        this.type = type;
        this.rawType = (Class<? super T>) TypeResolver.getRawType(type);
    }

    @SuppressWarnings("unchecked")
    protected TypeToken() {
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        this.rawType = (Class<? super T>) TypeResolver.getRawType(type);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && type.equals(((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }
}
