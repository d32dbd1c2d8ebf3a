// Stand-in for a Wearable result: status code and attachment.
package unnamed;

public final class ResultData {
    public final int statusCode;
    public final Object attachment;

    public ResultData(int statusCode, Object attachment) {
        this.statusCode = statusCode;
        this.attachment = attachment;
    }
}
