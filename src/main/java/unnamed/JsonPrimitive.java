/*
 * Holds one JSON scalar: a Boolean, a Number or a String, with a Character stored as a
 * one-character String. Equality compares integral numbers by long value and other numbers by
 * double value, counting NaN equal to NaN. hashCode hashes every number through its double bits,
 * so equal values hash alike.
 */
package unnamed;

import java.math.BigInteger;

public final class JsonPrimitive extends JsonNode {
    /**
     * Classes that setValue accepts besides any Number or String.
     */
    public static final Class<?>[] PRIMITIVE_TYPES = {int.class, long.class, short.class, float.class, double.class, byte.class,
                boolean.class, char.class, Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class,
                Boolean.class, Character.class};

        public Object value;

    /**
     * BigInteger counts as integral. Float, Double, other Number types and numeric Strings do not.
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer
                    || number instanceof Short || number instanceof Byte;
        } else {
            return false;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) obj;
        if (value == null) {
            return other.value == null;
        }
        // Both integral, so Integer 5 equals Long 5.
        if (isIntegral(this) && isIntegral(other)) {
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        // Mixed or floating values compare as doubles, so Integer 1 equals Double 1.0. A numeric
        // String is not a Number here, so "1" never equals 1.
        if (value instanceof Number && other.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            double b = other.getAsNumber().doubleValue();
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        return value.equals(other.value);
    }

    public final Number getAsNumber() {
        // String values are read through LazyNumber; a Boolean value makes the cast throw
        // ClassCastException.
        return value instanceof String ? new LazyNumber((String) value) : (Number) value;
    }

    /**
     * Hashing agrees with equals. All numbers, integral or not, hash their double bits, folding the
     * high 32 bits into the low 32 bits.
     */
    @Override
    public final int hashCode() {
        if (value == null) {
            return 31;
        }
        long value2;
        if (isIntegral(this)) {
            value2 = Double.doubleToLongBits(getAsNumber().doubleValue());
        } else {
            if (!(value instanceof Number)) {
                return value.hashCode();
            }
            value2 = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // For 1 or 1.0 the bits are 0x3FF0000000000000, so the fold gives 0x3FF00000.
        return (int) (value2 ^ (value2 >>> 32));
    }

    public final String getAsString() {
        if (value instanceof Number) {
            return getAsNumber().toString();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        }
        return (String) value;
    }

    /**
     * A null argument throws NullPointerException at getClass. An argument that is not a Number, a
     * String or one of the listed classes reaches GsonPreconditions.checkArgument as false.
     */
    public final void setValue(Object value2) {
        if (value2 instanceof Character) {
            value = String.valueOf(((Character) value2).charValue());
            return;
        }
        boolean z = false;
        boolean z2 = (value2 instanceof Number) || (value2 instanceof String);
        if (z2) {
            z = true;
        } else {
            Class<?> cls = value2.getClass();
            Class<?>[] clsArr = PRIMITIVE_TYPES;
            int length = clsArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                } else if (clsArr[i].isAssignableFrom(cls)) {
                    z = true;
                    break;
                } else {
                    i++;
                }
            }
        }
        GsonPreconditions.checkArgument(z);
        this.value = value2;
    }

    public JsonPrimitive(Boolean bool) {
        setValue(bool);
    }

    public JsonPrimitive(Number number) {
        setValue(number);
    }

    public JsonPrimitive(String string) {
        setValue(string);
    }
}
