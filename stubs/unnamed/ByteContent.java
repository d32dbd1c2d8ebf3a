// Stand-in for google-http-client's ByteArrayContent: a body held in a byte array.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ByteContent implements HttpContent {
    public final byte[] bytes;
    public final int length;
    public final String type;

    public ByteContent(byte[] bytes, int length, String type) {
        this.bytes = bytes;
        this.length = length;
        this.type = type;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public void writeTo(OutputStream sink) throws IOException {
        sink.write(bytes, 0, length);
        sink.flush();
    }

    @Override
    public boolean retrySupported() {
        return true;
    }

    /** The content as a stream (getInputStream). */
    public InputStream b() {
        return new ByteArrayInputStream(bytes, 0, length);
    }
}
