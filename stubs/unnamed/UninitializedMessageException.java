// Stands in for protobuf's UninitializedMessageException: build() on a message with required fields unset.
package unnamed;

public final class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.");
    }
}
