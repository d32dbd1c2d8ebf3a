// Stands in for Okio's Source (a stream of bytes to read from); the name Source is the app's RxJava source.
package unnamed;

import java.io.IOException;

public interface IoSource {
    Timeout timeout();

    void close() throws IOException;
}
