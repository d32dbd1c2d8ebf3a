/*
 * Carries an operation outcome: a success flag, an optional message and an optional cause. SUCCESS
 * is one shared instance with both null, and failure(message) builds one with success false and no
 * cause.
 */
package unnamed;

public class ResultStatus {
    public static final ResultStatus SUCCESS = new ResultStatus(true, null, null);
    public final boolean success;
    public final String message;
    public final Throwable cause;

    public ResultStatus(boolean success, String message, Exception cause) {
        this.success = success;
        this.message = message;
        this.cause = cause;
    }

    public static ResultStatus failure(String message) {
        return new ResultStatus(false, message, null);
    }

    public String getMessage() {
        return this.message;
    }
}
