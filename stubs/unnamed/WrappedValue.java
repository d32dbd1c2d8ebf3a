// Stand-in for Play services' ObjectWrapper of a certificate's bytes.
package unnamed;

public final class WrappedValue extends ObjectHandle<byte[]> implements RemoteObject {
    public WrappedValue(byte[] value) { super(value); }
}
