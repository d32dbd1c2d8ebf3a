package unnamed;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object callback;
    public final Object owner;

    public DeferredTask(com.android.billingclient.api.a client, TextHolder holder, ConsumeResultHolder listener) {
        mode = 0;
        this.target = client;
        this.callback = listener;
        this.owner = holder;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            com.android.billingclient.api.a client = (com.android.billingclient.api.a) this.target;
            ConsumeResultHolder listener = (ConsumeResultHolder) this.callback;
            TextHolder holder = (TextHolder) this.owner;
            client.k.log(BillingEventFactory.create(24, 4, com.android.billingclient.api.d.j));
            String text = holder.text;
            listener.onResult(com.android.billingclient.api.d.j);
            return;
        }
        if (mode == 5) {
            CenterController.onStartAnimationDone(((AnimationCallback) this.target).target);
            return;
        }
        ((RecordDispatcher) this.owner).handler.ensureReady();
        ((RecordDispatcher) this.owner).handler.process((RecordInfo) this.target, (ConsumeState) this.callback);
    }

    public DeferredTask(RecordDispatcher dispatcher, RecordInfo record, ConsumeState state) {
        mode = 1;
        this.owner = dispatcher;
        this.target = record;
        this.callback = state;
    }

    /** Kind 5: ends a cancelled start animation of follow mode once the cancelling move has run. */
    public DeferredTask(int mode, AnimationCallback callback) {
        this.mode = mode;
        this.target = callback;
        this.callback = null;
        this.owner = null;
    }
}
