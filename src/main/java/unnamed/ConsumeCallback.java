package unnamed;

/** Kind 2: the owned product found in the history was consumed: the purchase completes (TaskRunnable2 kind 1). */
public final class ConsumeCallback implements Consumer<Boolean> {
    public final int kind;
    public final PurchaseFragment.SearchFragmentListener listener;

    public ConsumeCallback(int kind, PurchaseFragment.SearchFragmentListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void accept(Boolean consumed) {
        listener.outer.k0().runOnUiThread(new TaskRunnable2(1, listener, consumed));
    }
}
