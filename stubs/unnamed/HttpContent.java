// Stand-in for google-http-client's HttpContent: the body of a request.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface HttpContent {
    String getType();

    long getLength();

    void writeTo(OutputStream sink) throws IOException;

    boolean retrySupported();
}
