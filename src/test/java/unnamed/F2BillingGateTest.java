package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a;
import com.android.billingclient.api.c;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The purchase gate of BillingFlowHelper (history lookup through PurchaseQuery, the purchase flow,
 * consuming) over the billing stand-in: unpaid as it comes, open only for a purchase the test sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class F2BillingGateTest {
    static final String SKU = "map_square";
    final List<c> flowResults = new ArrayList<>();
    a client;

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Before
    public void connect() throws Exception {
        client = new a(RuntimeEnvironment.getApplication(), (result, purchases) -> flowResults.add(result));
        List<c> setup = new ArrayList<>();
        client.P(new BillingSetupListener() {
            @Override
            public void onBillingSetupFinished(c result) {
                setup.add(result);
            }
        });
        idleUntil(() -> !setup.isEmpty());
        assertEquals(0, setup.get(0).a);
    }

    @After
    public void end() {
        client.N();
        a.resetTestStore();
    }

    Object[] history() throws InterruptedException {
        Object[] found = {"none"};
        BillingFlowHelper.queryPurchaseHistory(client, SKU, purchase -> found[0] = purchase);
        idleUntil(() -> !"none".equals(found[0]));
        return found;
    }

    Boolean consume(Purchase purchase) throws InterruptedException {
        Boolean[] consumed = {null};
        BillingFlowHelper.consumePurchase(client, purchase, ok -> consumed[0] = ok);
        idleUntil(() -> consumed[0] != null);
        return consumed[0];
    }

    @Test
    public void unpaidStoreOwnsNothingAndTheFlowDoesNotBuy() throws Exception {
        assertNull(history()[0]);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SkuDetails details = new SkuDetails("{\"productId\":\"" + SKU + "\",\"type\":\"inapp\"}");
        List<Object> started = new ArrayList<>();
        BillingFlowHelper.launchPurchaseFlow(activity, started::add, client, details);
        idleUntil(() -> !started.isEmpty());
        assertEquals(List.of(true), started);

        Intent proxy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxy.getComponent().getClassName());
        Robolectric.buildActivity(ProxyBillingActivity.class, proxy).setup();
        idleUntil(() -> !flowResults.isEmpty());
        assertEquals(1, flowResults.get(0).a);

        assertFalse(consume(new Purchase("{\"productId\":\"" + SKU + "\",\"purchaseToken\":\"forged\"}")));
    }

    @Test
    public void aPurchaseTheTestSetPassesOnceItIsConsumed() throws Exception {
        a.setTestPurchase(SKU);

        Purchase purchase = (Purchase) history()[0];
        assertNotNull(purchase);
        assertEquals(SKU, purchase.a().get(0));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SkuDetails details = new SkuDetails("{\"productId\":\"" + SKU + "\",\"type\":\"inapp\"}");
        assertEquals(7, BillingFlowHelper.launchBillingFlow(activity, client, details));

        assertTrue(consume(purchase));
        assertFalse(consume(purchase));
    }
}
