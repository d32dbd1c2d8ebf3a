// Stands in for Gson's JsonIOException as thrown from the map adapter: an IOException carried unchecked.
package unnamed;

import java.io.IOException;

public final class WrappedIOException extends JsonIOException {
    public WrappedIOException(IOException cause) {
        super(cause);
    }
}
