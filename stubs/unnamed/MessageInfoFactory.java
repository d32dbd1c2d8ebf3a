// Stands in for protobuf's MessageInfoFactory: gives the message info of the message classes it supports.
package unnamed;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> messageType);

    ItemSource messageInfoFor(Class<?> messageType);
}
