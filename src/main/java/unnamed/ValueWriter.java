/*
 * Writes keyed values and returns a writer, so calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeValue(PropertyKey k, Object v) throws IOException;
    ValueWriter writeLong(PropertyKey key, long value) throws IOException;
}
