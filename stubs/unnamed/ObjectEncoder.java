// Stand-in for Firebase encoders' ObjectEncoder: writes an object's fields to a context.
package unnamed;

import java.io.IOException;


public interface ObjectEncoder<T> {
    void encode(T value, Object context) throws IOException;
}
