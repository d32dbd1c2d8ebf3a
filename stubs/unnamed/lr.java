// Stand-in for google-http-client's FieldInfo (obfuscated name): reads and writes one keyed field.
package unnamed;

import java.lang.reflect.Field;


public final class lr {
    public final Field field;
    public final String name;

    public lr(Field field, String name) {
        this.field = field;
        this.name = name;
        field.setAccessible(true);
    }

    /** The field's value in obj. */
    public Object a(Object obj) {
        try {
            return field.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Sets the field's value in obj. */
    public void e(Object obj, Object value) {
        try {
            field.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
