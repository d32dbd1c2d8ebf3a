// Stand-in for a Wearable reply with a status code and a count.
package unnamed;

public final class ResponseParcel {
    public final int statusCode;
    public final int payload;

    public ResponseParcel(int statusCode, int payload) {
        this.statusCode = statusCode;
        this.payload = payload;
    }
}
