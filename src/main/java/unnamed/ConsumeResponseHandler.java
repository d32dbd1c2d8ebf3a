package unnamed;

/** Kind 0: the beer's consume answer goes to the donation listener. */
public final class ConsumeResponseHandler implements Consumer<Boolean> {
    public final int kind;
    public final PurchaseUpdateListener listener;

    public ConsumeResponseHandler(int kind, PurchaseUpdateListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void accept(Boolean consumed) {
        listener.onComplete(Boolean.TRUE.equals(consumed));
    }
}
