// Stands in for OkHttp's ResponseBody: the streamed body of an HTTP response, read once as bytes, text or a stream.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class CacheRecord implements Closeable {
    private final InputStream stream;
    private final long contentLength;

    public CacheRecord(InputStream stream, long contentLength) {
        this.stream = stream;
        this.contentLength = contentLength;
    }

    /** The length the server gave, or -1 when it is unknown. */
    public final long contentLength() {
        return contentLength;
    }

    public final BodySource source() {
        return new BodySource();
    }

    public final byte[] bytes() throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            byte[] data = out.toByteArray();
            if (contentLength != -1 && contentLength != data.length) {
                throw new IOException("Content-Length (" + contentLength + ") and stream length (" + data.length + ") disagree");
            }
            return data;
        } finally {
            close();
        }
    }

    public final String text() throws IOException {
        return new String(bytes(), StandardCharsets.UTF_8);
    }

    @Override
    public final void close() throws IOException {
        stream.close();
    }

    /** Stands in for Okio's BufferedSource over the body. */
    public final class BodySource {
        public InputStream inputStream() {
            return stream;
        }
    }
}
