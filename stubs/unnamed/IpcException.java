// Stand-in for Play services' Messenger IPC failure: an error code and its message.
package unnamed;

public final class IpcException extends Exception {
    public final int errorCode;

    public IpcException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
