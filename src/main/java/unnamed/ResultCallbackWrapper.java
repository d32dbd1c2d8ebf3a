package unnamed;

/**
 * Hands a Drive upload's outcome to one callback: kind 1 is the success listener (null when the
 * upload gave a result, else a message), kind 0 the failure listener (the error's message).
 */
public final class ResultCallbackWrapper implements OnSuccessListener, OnFailureListener {
    public final Consumer callback;
    public final int kind;

    public ResultCallbackWrapper(Consumer callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        callback.accept(Boolean.TRUE.equals(result) ? null : "Upload failed");
    }

    @Override
    public void onFailure(Exception e) {
        callback.accept(e.getMessage() != null ? e.getMessage() : e.toString());
    }
}
