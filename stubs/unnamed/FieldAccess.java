// Stand-in for google-http-client's FieldInfo.setFieldValue.
package unnamed;

import java.lang.reflect.Field;


public final class FieldAccess {
    public static void set(Field field, Object target, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
