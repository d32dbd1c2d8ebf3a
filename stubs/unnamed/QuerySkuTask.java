// Stand-in for the bundled runnable of this name; kind 0 is Play Billing's timeout of a
// purchase-history request: it is logged and the query gets an empty history. Kind 3 is Play services' continueWith
// step: target a ContinuationCompletion, extra the finished task. (Other kinds: none written.)
package unnamed;

import com.android.billingclient.api.a;
import com.android.billingclient.api.d;

public final class QuerySkuTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public QuerySkuTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public QuerySkuTask(Object target, Object extra, int kind) {
        this(kind, target, extra);
    }

    @Override
    public void run() {
        if (kind == 3) {
            ContinuationCompletion step = (ContinuationCompletion) target;
            TaskResult task = (TaskResult) extra;
            if (task.isCanceled()) { step.nextTask.setCanceled(); return; }
            Object next;
            try {
                next = step.continuation.c(task);
            } catch (Exception e) {
                step.nextTask.setException(e);
                return;
            }
            step.nextTask.setResult(next);
            return;
        }
        if (kind != 0) throw new IllegalStateException("QuerySkuTask kind " + kind + " is not written");
        ((a) target).k.logEvent(BillingEventFactory.createEvent(24, 9, d.j));
        ((PurchaseQuery) extra).deliverPurchases(ArrayProductList.EMPTY);
    }
}
