// Stand-in for Play Billing's BillingClientImpl. No Play store exists here: the client connects at
// once to a store in this process that answers unpaid - nothing owned, no purchase history, and a
// purchase flow that ends without buying (ProxyBillingActivity reports USER_CANCELED). The store
// makes no key and no purchase of its own.
// Test-only API: a.setTestPurchase(productId) makes the store own that product (and list it in the
// purchase history); a.resetTestStore() empties the store again. Nothing in the app calls these.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BillingLog;
import unnamed.BillingLogger;
import unnamed.BillingSetupListener;
import unnamed.ParentAction;

public final class a {
    /** Purchases the store holds for this device, owned until consumed; set only by tests. */
    public static final List<JSONObject> owned = new CopyOnWriteArrayList<>();
    /** Every purchase ever made, consumed or not; set only by tests. */
    public static final List<JSONObject> history = new CopyOnWriteArrayList<>();
    public static final List<a> clients = new CopyOnWriteArrayList<>();
    public static final AtomicInteger orders = new AtomicInteger();

    public final BillingLogger k = new BillingLogger();
    /** Library version sent with buy requests. */
    public final String g = "4.0.0";
    public final Handler h = new Handler(Looper.getMainLooper());
    public final Context j;
    public final ParentAction listener;
    /** The purchases-updated broadcast manager that holds the listener. */
    public final unnamed.MessengerIpcClient i;
    /** Store features: subscriptions, extra params, pending purchases, offer tokens, package names, multi-item, product details, alternative billing. */
    public boolean n, p, q, s, t, u, v, x;
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int state;
    public ExecutorService executor;

    public a(Context context) {
        this(context, null);
    }

    public a(Context context, ParentAction listener) {
        this.j = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        this.i = new unnamed.MessengerIpcClient(j, listener, k);
    }

    public static void setTestPurchase(String productId) {
        try {
            int order = orders.incrementAndGet();
            JSONObject purchase = new JSONObject()
                    .put("orderId", "TEST." + order)
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "test-purchase-" + order);
            owned.add(purchase);
            history.add(purchase);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void resetTestStore() {
        owned.clear();
        history.clear();
    }

    /** startConnection: the in-process store is reached at once; the listener hears on the main thread. */
    public void P(BillingSetupListener setupListener) {
        if (O()) {
            setupListener.onBillingSetupFinished(d.h);
            return;
        }
        if (state == 3) {
            Q().post(() -> setupListener.onBillingSetupFinished(d.i));
            return;
        }
        state = 2;
        n = p = q = s = t = u = true;
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "PlayBillingLibrary");
            thread.setDaemon(true);
            return thread;
        });
        clients.add(this);
        Q().post(() -> setupListener.onBillingSetupFinished(d.h));
    }

    /** endConnection. */
    public void N() {
        state = 3;
        clients.remove(this);
        if (executor != null) executor.shutdownNow();
    }

    /** isReady. */
    public boolean O() {
        return state == 2 && executor != null;
    }

    /** The handler that callbacks are delivered on (the main thread). */
    public Handler Q() {
        return h;
    }

    /** Tells the purchases-updated listener about a flow that ended with this result. */
    public void R(c result) {
        Q().post(() -> {
            if (listener != null) listener.onPurchasesUpdated(result, null);
            else BillingLogger.warn("BillingClient", "No valid listener is set in BroadcastManager");
        });
    }

    /** The result for a task that could not start: disconnected or closed. */
    public c S() {
        return d.i;
    }

    /** Runs the task on the client's pool; a task still running after the timeout is cancelled and onTimeout runs. */
    public Future<?> U(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException | NullPointerException e) {
            BillingLog.logException("BillingClient", "Async task throws exception!", e);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                BillingLog.log("BillingClient", "Async task is taking too long, cancel it!");
                if (onTimeout != null) onTimeout.run();
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    /** The store's product details: each requested id as a product of the type. */
    public List<SkuDetails> storeSkuDetails(String type, List<String> skus) throws JSONException {
        ArrayList<SkuDetails> list = new ArrayList<>();
        for (String sku : skus) {
            list.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", type).put("title", sku).toString()));
        }
        return list;
    }

    /** The store's buy-intent answer: ITEM_ALREADY_OWNED for an owned product, else a purchase screen to open. */
    public Bundle storeBuyIntent(String productId) {
        Bundle bundle = new Bundle();
        if (findOwned(productId) != null) {
            bundle.putInt("RESPONSE_CODE", d.p.a);
            bundle.putString("DEBUG_MESSAGE", d.p.b);
            return bundle;
        }
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", android.app.PendingIntent.getActivity(j, 0,
                new android.content.Intent(j, ProxyBillingActivity.class).putExtra("productId", productId),
                android.app.PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    /** The store's purchase history of in-app products. */
    public List<Purchase> storeHistory() throws JSONException {
        ArrayList<Purchase> list = new ArrayList<>();
        for (JSONObject purchase : history) list.add(new Purchase(purchase.toString()));
        return list;
    }

    /** Consumes the owned purchase with this token. */
    public c storeConsume(String token) {
        for (JSONObject purchase : owned) {
            if (token.equals(purchase.optString("purchaseToken"))) {
                owned.remove(purchase);
                return d.h;
            }
        }
        return d.q;
    }

    public static JSONObject findOwned(String productId) {
        for (JSONObject purchase : owned) {
            if (productId.equals(purchase.optString("productId"))) return purchase;
        }
        return null;
    }

    /** A purchase screen closed: every connected client's listener hears the result. */
    public static void onPurchaseFlowEnded(c result, List<Purchase> purchases) {
        for (a client : clients) {
            client.Q().post(() -> {
                if (client.listener != null) client.listener.onPurchasesUpdated(result, purchases);
            });
        }
    }
}
