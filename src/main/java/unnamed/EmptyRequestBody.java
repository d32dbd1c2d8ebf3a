/*
 * Request body with no content: it has no content type and length zero, writing it only flushes
 * the sink, and it reports that retries are supported.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class EmptyRequestBody implements HttpContent
{
    @Override
    public String getType() {
        return null;
    }

    @Override
    public long getLength() {
        return 0;
    }

    @Override
    public void writeTo(OutputStream sink)
            throws IOException {
        sink.flush();
    }

    @Override
    public boolean retrySupported() {
        return true;
    }
}
