// Stands in for Gson's $Gson$Types: raw types, generic supertypes and type-variable resolution against a context type.
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Objects;

public final class TypeResolver {
    private TypeResolver() {
    }

    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    /** The generic form of supertype {@code toResolve} as declared on the way up from {@code rawType}. */
    public static Type getGenericSupertype(Type context, Class<?> rawType, Class<?> toResolve) {
        if (toResolve == rawType) {
            return context;
        }
        if (toResolve.isInterface()) {
            Class<?>[] interfaces = rawType.getInterfaces();
            for (int i = 0; i < interfaces.length; i++) {
                if (interfaces[i] == toResolve) {
                    return rawType.getGenericInterfaces()[i];
                } else if (toResolve.isAssignableFrom(interfaces[i])) {
                    return getGenericSupertype(rawType.getGenericInterfaces()[i], interfaces[i], toResolve);
                }
            }
        }
        if (!rawType.isInterface()) {
            while (rawType != Object.class && rawType.getSuperclass() != null) {
                Class<?> rawSupertype = rawType.getSuperclass();
                if (rawSupertype == toResolve) {
                    return rawType.getGenericSuperclass();
                } else if (toResolve.isAssignableFrom(rawSupertype)) {
                    return getGenericSupertype(rawType.getGenericSuperclass(), rawSupertype, toResolve);
                }
                rawType = rawSupertype;
            }
        }
        return toResolve;
    }

    /** The supertype {@code supertype} of {@code context}, with its type arguments resolved. */
    public static Type getSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
        if (context instanceof WildcardType) {
            context = ((WildcardType) context).getUpperBounds()[0];
        }
        return resolve(context, contextRawType, getGenericSupertype(context, contextRawType, supertype));
    }

    public static Type resolve(Type context, Class<?> contextRawType, Type toResolve) {
        if (toResolve instanceof TypeVariable) {
            TypeVariable<?> variable = (TypeVariable<?>) toResolve;
            GenericDeclaration declaration = variable.getGenericDeclaration();
            if (!(declaration instanceof Class)) {
                return variable;
            }
            Class<?> declaredBy = (Class<?>) declaration;
            Type declaredBySupertype = getGenericSupertype(context, contextRawType, declaredBy);
            if (declaredBySupertype instanceof ParameterizedType) {
                int index = Arrays.asList(declaredBy.getTypeParameters()).indexOf(variable);
                Type resolved = ((ParameterizedType) declaredBySupertype).getActualTypeArguments()[index];
                return resolved == variable ? variable : resolve(context, contextRawType, resolved);
            }
            return variable;
        } else if (toResolve instanceof GenericArrayType) {
            Type component = ((GenericArrayType) toResolve).getGenericComponentType();
            Type newComponent = resolve(context, contextRawType, component);
            if (newComponent == component) {
                return toResolve;
            }
            return newComponent instanceof Class
                    ? java.lang.reflect.Array.newInstance((Class<?>) newComponent, 0).getClass()
                    : (GenericArrayType) () -> newComponent;
        } else if (toResolve instanceof ParameterizedType) {
            ParameterizedType original = (ParameterizedType) toResolve;
            Type owner = original.getOwnerType();
            Type newOwner = owner == null ? null : resolve(context, contextRawType, owner);
            Type[] args = original.getActualTypeArguments().clone();
            boolean changed = newOwner != owner;
            for (int i = 0; i < args.length; i++) {
                Type resolvedArg = resolve(context, contextRawType, args[i]);
                if (resolvedArg != args[i]) {
                    args[i] = resolvedArg;
                    changed = true;
                }
            }
            return changed ? new Parameterized(newOwner, original.getRawType(), args) : original;
        } else if (toResolve instanceof WildcardType) {
            WildcardType original = (WildcardType) toResolve;
            Type[] lower = original.getLowerBounds();
            Type[] upper = original.getUpperBounds();
            if (lower.length == 1) {
                Type bound = resolve(context, contextRawType, lower[0]);
                if (bound != lower[0]) {
                    return new Wildcard(new Type[]{Object.class}, new Type[]{bound});
                }
            } else if (upper.length == 1) {
                Type bound = resolve(context, contextRawType, upper[0]);
                if (bound != upper[0]) {
                    return new Wildcard(new Type[]{bound}, new Type[0]);
                }
            }
        }
        return toResolve;
    }

    static final class Parameterized implements ParameterizedType {
        final Type owner;
        final Type raw;
        final Type[] args;

        Parameterized(Type owner, Type raw, Type[] args) {
            this.owner = owner;
            this.raw = raw;
            this.args = args;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return args.clone();
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            return owner;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType other = (ParameterizedType) o;
            return raw.equals(other.getRawType()) && Objects.equals(owner, other.getOwnerType())
                    && Arrays.equals(args, other.getActualTypeArguments());
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(args) ^ Objects.hashCode(owner) ^ raw.hashCode();
        }
    }

    static final class Wildcard implements WildcardType {
        final Type[] upper;
        final Type[] lower;

        Wildcard(Type[] upper, Type[] lower) {
            this.upper = upper;
            this.lower = lower;
        }

        @Override
        public Type[] getUpperBounds() {
            return upper.clone();
        }

        @Override
        public Type[] getLowerBounds() {
            return lower.clone();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof WildcardType && Arrays.equals(upper, ((WildcardType) o).getUpperBounds())
                    && Arrays.equals(lower, ((WildcardType) o).getLowerBounds());
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(upper) ^ Arrays.hashCode(lower);
        }
    }
}
