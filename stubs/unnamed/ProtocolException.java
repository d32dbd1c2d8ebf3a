// Stands in for protobuf's InvalidProtocolBufferException: bytes that are not a valid protocol message.
package unnamed;

import java.io.IOException;

public class ProtocolException extends IOException {
    public ProtocolException() {
        super("Protocol message contained an invalid tag (zero).");
    }

    public ProtocolException(String message) {
        super(message);
    }
}
