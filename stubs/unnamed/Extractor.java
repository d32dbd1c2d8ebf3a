// Stands in for a protobuf hook that extracts a value from a message.
package unnamed;

public interface Extractor {
    Object extract(MessageLite message);
}
