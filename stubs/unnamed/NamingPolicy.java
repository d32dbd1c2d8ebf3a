// Stands in for Gson's FieldNamingPolicy: IDENTITY names a JSON member after the Java field.
package unnamed;

import java.lang.reflect.Field;

public enum NamingPolicy implements FieldNamer {
    IDENTITY;

    @Override
    public String nameOf(Field field) {
        return field.getName();
    }
}
