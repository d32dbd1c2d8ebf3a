/*
 * Helpers for handling unknown enum values in protobuf-style lists. filterAndCollectUnknown moves
 * values rejected by a filter out of an int list and into unknown-field storage. The static block
 * looks up protobuf classes by name when the class loads. Each lookup or construction that fails
 * leaves its field null instead of throwing, apart from the plain schema, which is always created
 * directly.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.RandomAccess;

public final class Unsafes {

    public static final UnknownFieldSchema<?, ?> fullSchema;
    public static final UnknownFieldSchema<?, ?> liteSchema;
    public static final UnknownFieldSchema schema;
    public static final Class<?> generatedMessageClass;

    /**
     * Invokes the filter for unknown enum values. May return the {@code unknownFields} parameter if it is {@code null}
     * and no unknown values are found.
     */
    public static Object filterAndCollectUnknown(int fieldNumber, IntList data, FieldFilter filter, UnknownFieldSet unknownFields, UnknownFieldSchema schema) {
        // With a null filter, both the list and unknownFields are returned untouched.
        if (filter == null) {
            return unknownFields;
        }
        // RandomAccess lists are compacted in one pass with indexed writes. Example: for [1, 5, 2]
        // with 5 rejected, 5 becomes a varint, 2 is written to index 1, and subList(2, 3) is
        // cleared, leaving [1, 2].
        if (data instanceof RandomAccess) {
            // RandomAccess, so we can use index access
            int size = data.size();
            int writePos = 0;
            for (int i = 0; i < size; i++) {
                int value = (Integer) data.get(i);
                if (filter.test(value)) {
                    // valid enum, so keep it.
                    if (i != writePos) {
                        // If we skipped ahead, we need to move the value.
                        data.set(writePos, value);
                    }
                    writePos++;
                } else {
                    // The storage is created only at the first rejected value, so an all-accepted
                    // list leaves unknownFields as it was passed.
                    if (unknownFields == null) {
                        unknownFields = schema.newBuilder();
                    }
                    schema.addVarint(fieldNumber, value, unknownFields);
                }
            }
            if (writePos != size) {
                // We skipped some elements, so now we need to remove the remaining elements of the list.
                data.subList(writePos, size).clear();
            }
        } else {
            // Other lists remove rejected values through the iterator, keeping the order of the
            // remaining values.
            Iterator iterator = data.iterator();
            while (iterator.hasNext()) {
                int value = (Integer) iterator.next();
                if (!filter.test(value)) {
                    if (unknownFields == null) {
                        unknownFields = schema.newBuilder();
                    }
                    schema.addVarint(fieldNumber, value, unknownFields);
                    iterator.remove();
                }
            }
        }
        return unknownFields;
    }

    /**
     * Two nulls are equal, a null first argument with a non-null second is not, and otherwise the
     * first argument's equals decides, including against a null second argument.
     */
    public static boolean equalsNullable(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null) {
            return false;
        }
        return a.equals(b);
    }

    /**
     * Returns null if the class is absent, has no constructor taking a boolean, or fails to
     * construct. Throwable is caught, so linkage errors also yield null.
     */
    public static UnknownFieldSchema<?, ?> createUnknownFieldSchema(boolean proto3) {
        Class<?> clazz;
        try {
            clazz = Class.forName("com.google.protobuf.UnknownFieldSetSchema");
        } catch (Throwable e) {
            return null;
        }

        if (clazz == null) {
            return null;
        }

        try {
            Constructor<?> constructor = clazz.getConstructor(new Class[]{boolean.class});
            return (UnknownFieldSchema<?, ?>) constructor.newInstance(proto3);
        } catch (Throwable e) {
            return null;
        }
    }

    static {
        // generatedMessageClass stays null when the class cannot be loaded.
        Class<?> clazz = null;
        try {
            clazz =
                    Class.forName("com.google.protobuf.GeneratedMessage");
        } catch (Throwable e) {
            // Do nothing.
        }
        generatedMessageClass = clazz;
        liteSchema = createUnknownFieldSchema(false);
        fullSchema = createUnknownFieldSchema(true);
        schema = new UnknownFieldSchema();
    }
}
