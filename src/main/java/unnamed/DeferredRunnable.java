/*
 * Hands a fetched SKU details list to one of two purchase screens chosen by mode: 0 for the
 * PurchaseFragment listener, any other value for the BaseMapDownloadActivity listener.
 */
package unnamed;

import com.pellafen.susanin.R;

import java.util.List;

public final class DeferredRunnable implements Runnable {
    public final int mode;

    public final BillingSetupListener target;
    public final List items;
    public final Runnable callback;

    public DeferredRunnable(BillingSetupListener target, List items, Runnable callback, int mode) {
        this.mode = mode;
        this.target = target;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                PurchaseFragment.SetupListener fragmentListener = (PurchaseFragment.SetupListener) target;
                List list = items;
                Runnable runnable = callback;
                // Mode 0 calls isEmpty directly, so items must be non-null; a non-empty list is
                // stored on the fragment before the callback runs.
                if (!list.isEmpty()) {
                    fragmentListener.outer.skuDetailsList = list;
                    runnable.run();
                    return;
                }
                // On an empty list the callback never runs; a service-unavailable message is shown
                // instead.
                MessageDialog.newInstance(R.string.service_cureently_unavaliable).show(fragmentListener.outer.getParentManager(), null);
                return;

            default:
                BaseMapDownloadActivity.SetupListener activityListener = (BaseMapDownloadActivity.SetupListener) target;
                List list1 = items;
                Runnable runnable1 = callback;
                // This branch also accepts null and treats it like an empty list.
                if (list1 != null && !list1.isEmpty()) {
                    activityListener.outer.skuDetailsList = list1;
                    runnable1.run();
                    return;
                }
                MessageDialog.newInstance(R.string.service_cureently_unavaliable).show(activityListener.outer.getHostFragmentManager(), null);
                return;
        }
    }
}
