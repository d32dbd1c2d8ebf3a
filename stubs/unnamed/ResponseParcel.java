// Stand-in for a Wearable reply with a status code and payload.
package unnamed;

public final class ResponseParcel {
    public final int statusCode;
    public final Object payload;

    public ResponseParcel(int statusCode, Object payload) {
        this.statusCode = statusCode;
        this.payload = payload;
    }
}
