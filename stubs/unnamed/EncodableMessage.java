// Stand-in for datatransport's top-level encodable message.
package unnamed;

public abstract class EncodableMessage {
}
