// Stand-in for Firebase encoders' FieldDescriptor: a field name and its annotations.
package unnamed;

import java.util.Map;


public final class PropertyKey {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public PropertyKey(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }
}
