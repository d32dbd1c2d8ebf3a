/*
 * Wraps a Play Billing client for launching a purchase, consuming a purchase, querying product
 * details and querying purchase history. Before touching the client, consumePurchase,
 * querySkuDetails, launchBillingFlow and queryPurchaseHistory call O(); when it returns false they
 * log an event with the result d.i and report that result, either to the caller's callback or
 * through R(). Otherwise the asynchronous methods submit a Callable with a 30000 ms limit and a
 * companion Runnable through U() on the executor from Q(). When U() returns null, they report
 * S()'s result instead. launchBillingFlow is the blocking path: it waits up to 5000 ms for a
 * buy-intent Bundle and starts ProxyBillingActivity with it.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * Static helpers for querying products and purchases and for launching the Play Billing purchase flow.
 */
public final class BillingFlowHelper
{
    public static final int DEFAULT_CODE;

    static
    {
        DEFAULT_CODE = 0;
    }

    /**
     * Starts a purchase indirectly: nothing is launched here, only a purchase-history query for
     * the product.
     */
    public static void launchPurchaseFlow(
            final Activity activity,
            final Consumer purchasesUpdatedListener,
            final com.android.billingclient.api.a billingClient,
            final SkuDetails skuDetails)
    {
        // The productId is read from the details' JSON, and the history outcome goes to a
        // PurchaseFlowCallback holding the activity, listener, client and details, so what happens
        // next depends on that callback.
        queryPurchaseHistory(billingClient, skuDetails.b.optString("productId"), new PurchaseFlowCallback(activity, purchasesUpdatedListener, billingClient, skuDetails));
    }

    /**
     * Consumes a purchase asynchronously and reports through the callback. Every path, including
     * early failure, goes through the same ConsumeResultHolder.
     */
    public static void consumePurchase(
            com.android.billingclient.api.a billingClient,
            final com.android.billingclient.api.Purchase purchase,
            final Consumer<Boolean> callback)
    {
        JSONObject purchaseJson = purchase.c;
        // Prefers the "token" key and falls back to "purchaseToken" only when "token" is absent.
        final String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
        if (purchaseToken == null)
        {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        // The token is boxed so the consume task and its companion Runnable share one holder
        // object.
        final TextHolder purchaseTokenHolder = new TextHolder();
        purchaseTokenHolder.text = purchaseToken;

        // Both the early-exit paths below and the scheduled tasks report through this holder.
        ConsumeResultHolder resultHolder = new ConsumeResultHolder(callback, 3);

        com.android.billingclient.api.a wrappedClient = (com.android.billingclient.api.a) billingClient;
        // Without this check the task would be submitted to a client for which O() is false; here
        // the caller gets d.i immediately instead.
        if (!wrappedClient.O())
        {
            BillingLogger billingLogger = wrappedClient.k;
            com.android.billingclient.api.c billingResult = com.android.billingclient.api.d.i;
            billingLogger.logEvent(BillingEventFactory.createEvent(2, 4, billingResult));
            resultHolder.onResponse(billingResult);
            return;
        }

        ConsumeTask task = new ConsumeTask(wrappedClient, purchaseTokenHolder, resultHolder);
        DeferredTask onError = new DeferredTask(wrappedClient, purchaseTokenHolder, resultHolder);
        // ConsumeTask does the work within 30000 ms, and DeferredTask is handed to U() alongside
        // it with the same token and result holders.
        Future<?> future = wrappedClient.U(task, 30000L, onError, wrappedClient.Q());

        // A null future means nothing was scheduled, so S()'s result is logged and passed to the
        // holder, and the callback still hears back.
        if (future == null)
        {
            com.android.billingclient.api.c billingResult = wrappedClient.S();
            wrappedClient.k.logEvent(BillingEventFactory.createEvent(25, 4, billingResult));
            resultHolder.onResponse(billingResult);
        }
    }

    /**
     * Queries product details for the given ids, always with type "inapp", and returns at once.
     * The QueryResult shares a flag with the callback rather than carrying the details.
     */
    public static QueryResult querySkuDetails(
            com.android.billingclient.api.a billingClient,
            final List<String> skuList,
            final Acceptor skuDetailsResponseListener)
    {
        String skuType = "inapp";

        // A one-element array serves as a mutable flag that the ErrorCallback and the returned
        // QueryResult both reference.
        boolean[] hasQueried = new boolean[] { false };

        // Copies the ids so the request works on its own list, independent of later changes to the
        // caller's list.
        final ArrayList<String> mutableSkuList = new ArrayList<>(skuList);
        ErrorCallback callback = new ErrorCallback(5, hasQueried, skuDetailsResponseListener);

        com.android.billingclient.api.a wrappedClient = (com.android.billingclient.api.a) billingClient;
        if (!wrappedClient.O())
        {
            BillingLogger billingLogger = wrappedClient.k;
            com.android.billingclient.api.c billingResult = com.android.billingclient.api.d.i;
            billingLogger.logEvent(BillingEventFactory.createEvent(2, 8, billingResult));
            callback.onResponse(billingResult, null);
            // The callback has already received d.i, but a QueryResult is still returned so
            // callers get the same type on every path.
            return new QueryResult(hasQueried);
        }
        if (!TextUtils.isEmpty(skuType))
        {
            Callable task = new SkuQueryRequest(wrappedClient, skuType, mutableSkuList, callback);
            // SkuTimeout is handed to U() with the same callback, so that Runnable reports to the
            // listener the request uses.
            Future<?> future = wrappedClient.U(task, 30000L, new SkuTimeout(wrappedClient, callback), wrappedClient.Q());
            if (future == null)
            {
                com.android.billingclient.api.c billingResult = wrappedClient.S();
                wrappedClient.k.logEvent(BillingEventFactory.createEvent(25, 8, billingResult));
                callback.onResponse(billingResult, null);
            }
        }
        else
        {
            BillingLog.log("BillingClient", "Please fix the input params. SKU type can't be empty.");
            BillingLogger billingLogger = wrappedClient.k;
            com.android.billingclient.api.c billingResult = com.android.billingclient.api.d.d;
            billingLogger.logEvent(BillingEventFactory.createEvent(49, 8, billingResult));
            callback.onResponse(billingResult, null);
        }

        return new QueryResult(hasQueried);
    }

    /**
     * Launches the purchase UI for one product and returns the int code (the a field) of the final
     * result. Checks run in this order: input validation, O(), then the client flags n, p, u, v
     * and, when an offer-token list is built, s. Each failing check logs an event, passes its
     * result to R() and returns its code. Only a successful buy-intent fetch starts an activity.
     */
    public static int launchBillingFlow(
            Activity activity,
            com.android.billingclient.api.a billingClient,
            SkuDetails skuDetails)
    {
        // The list is built from the single argument, so it holds exactly one element, which is
        // null if a null skuDetails was passed. The contains(null) check turns that into an
        // IllegalArgumentException.
        ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
        skuDetailsParamsList.add(skuDetails);

        boolean containsSkuDetailsParams = !skuDetailsParamsList.isEmpty();
        if (!containsSkuDetailsParams)
        {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }

        if (!containsSkuDetailsParams)
        {
            throw null;
        }

        if (skuDetailsParamsList.contains(null))
        {
            throw new IllegalArgumentException("SKU cannot be null.");
        }

        // With several items, each must match the first item's type and packageName unless either
        // side has type "play_pass_subs". Example: first "inapp" and another "subs" throws; first
        // "inapp" and another "play_pass_subs" passes.
        if (skuDetailsParamsList.size() > 1)
        {
            SkuDetails firstSkuDetails = skuDetailsParamsList.get(0);
            String skuType = firstSkuDetails.a();
            int detailsSize = skuDetailsParamsList.size();

            for (int i = 0; i < detailsSize; i++)
            {
                SkuDetails otherSkuDetails = skuDetailsParamsList.get(i);
                if (!skuType.equals("play_pass_subs") && !otherSkuDetails.a().equals("play_pass_subs")
                        && !skuType.equals(otherSkuDetails.a()))
                {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }

            String packageName = firstSkuDetails.b.optString("packageName");
            detailsSize = skuDetailsParamsList.size();

            for (int i = 0; i < detailsSize; i++)
            {
                SkuDetails otherSkuDetails = skuDetailsParamsList.get(i);
                if (!skuType.equals("play_pass_subs") && !otherSkuDetails.a().equals("play_pass_subs")
                        && !packageName.equals(otherSkuDetails.b.optString("packageName")))
                {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }

        }

        com.android.billingclient.api.b billingFlowParams = new com.android.billingclient.api.b();
        // The a flag becomes true when the first item's JSON has a non-empty packageName. It
        // counts toward hasExtraParams below.
        billingFlowParams.a = containsSkuDetailsParams && !skuDetailsParamsList.get(0).b.optString("packageName").isEmpty();
        billingFlowParams.b = null;
        billingFlowParams.c = null;

        // TextUtils.isEmpty(null) is true, so both flags are false and this guard does not throw.
        boolean hasOldSkuInfo = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldSkuInfo && hasExternalTransactionId)
        {
            throw new IllegalArgumentException(
                    "Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }

        // Subscription-update parameters carry no old purchase token, no external transaction id
        // and proration fields c and d of 0.
        com.android.billingclient.api.b.SubscriptionUpdateParams newBuilder = new com.android.billingclient.api.b.SubscriptionUpdateParams();
        newBuilder.a = null;
        newBuilder.c = 0;
        newBuilder.d = 0;
        newBuilder.b = null;
        billingFlowParams.d = newBuilder;
        // Stores a copy of the validated list in f and the empty product list in e. The send path
        // below reads its items back from these fields.
        billingFlowParams.f = new ArrayList<>(skuDetailsParamsList);
        billingFlowParams.g = false;
        ProductListIterator emptyIterator = ProductListCollection.EMPTY_ITERATOR;
        billingFlowParams.e = ArrayProductList.EMPTY;

        com.android.billingclient.api.c billingResult = null;

        com.android.billingclient.api.a wrappedClient = (com.android.billingclient.api.a) billingClient;

        if (!wrappedClient.O())
        {
            BillingLogger billingLogger = wrappedClient.k;
            billingResult = com.android.billingclient.api.d.i;
            billingLogger.logEvent(BillingEventFactory.createEvent(2, 2, billingResult));
            wrappedClient.R(billingResult);
            return billingResult.a;
        }

        List<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.addAll(billingFlowParams.f);
        ProductListCollection productList = billingFlowParams.e;
        SkuDetails skuDetailsParams = null;
        com.android.billingclient.api.b.a productDetailsParams = null;
        // Only the first element of each collection is taken. It supplies the product id, the type
        // and the packageName for the request.
        for (Iterator<SkuDetails> it = skuDetailsList.iterator(); it.hasNext(); )
        {
            skuDetailsParams = it.next();
            break;
        }
        for (Iterator it = productList.iterator(); it.hasNext(); )
        {
            productDetailsParams = (com.android.billingclient.api.b.a) it.next();
            break;
        }
        if (skuDetailsParams == null)
        {
            productDetailsParams.getClass();
            throw null;
        }

        String productId = skuDetailsParams.b.optString("productId");
        String productType = skuDetailsParams.a();

        // A product of type "subs" is refused unless flag n is set on the client; that returns
        // d.k's code.
        boolean isSubscription = productType.equals("subs");
        if (isSubscription && !wrappedClient.n)
        {
            BillingLog.log("BillingClient", "Current client doesn't support subscriptions.");
            BillingLogger billingLogger = wrappedClient.k;
            billingResult = com.android.billingclient.api.d.k;
            billingLogger.logEvent(BillingEventFactory.createEvent(9, 2, billingResult));
            wrappedClient.R(billingResult);
            return billingResult.a;
        }

        // Of these inputs, only a can be true with the values set above. Example: a SKU whose JSON
        // has a packageName makes hasExtraParams true, so a client without p returns d.f's code.
        boolean hasExtraParams = billingFlowParams.b != null || billingFlowParams.c != null
                || billingFlowParams.d.b != null || billingFlowParams.d.c != 0
                || billingFlowParams.d.d != 0 || billingFlowParams.a || billingFlowParams.g;
        if (hasExtraParams && !wrappedClient.p)
        {
            BillingLog.log("BillingClient", "Current client doesn't support extra params for buy intent.");
            BillingLogger billingLogger = wrappedClient.k;
            billingResult = com.android.billingclient.api.d.f;
            billingLogger.logEvent(BillingEventFactory.createEvent(18, 2, billingResult));
            wrappedClient.R(billingResult);
            return billingResult.a;
        }

        // Requests with more than one SKU require flag u; with the single item built above this
        // check passes.
        if (skuDetailsList.size() > 1 && !wrappedClient.u)
        {
            BillingLog.log("BillingClient", "Current client doesn't support multi-item purchases.");
            BillingLogger billingLogger = wrappedClient.k;
            billingResult = com.android.billingclient.api.d.l;
            billingLogger.logEvent(BillingEventFactory.createEvent(19, 2, billingResult));
            wrappedClient.R(billingResult);
            return billingResult.a;
        }

        // The product list e is empty here, so flag v is not needed.
        if (!productList.isEmpty() && !wrappedClient.v)
        {
            BillingLog.log("BillingClient", "Current client doesn't support purchases with ProductDetails.");
            BillingLogger billingLogger = wrappedClient.k;
            billingResult = com.android.billingclient.api.d.n;
            billingLogger.logEvent(BillingEventFactory.createEvent(20, 2, billingResult));
            wrappedClient.R(billingResult);
            return billingResult.a;
        }

        Callable buyTask;
        // With p set, the request carries an extras Bundle and a type number. Without p,
        // BuyIntentFallbackTask gets only the product id and type.
        if (wrappedClient.p)
        {
            boolean isPendingPurchasesEnabled = wrappedClient.q;
            boolean isAlternativeBillingEnabled = wrappedClient.x;
            // Every extras Bundle starts with the library version from g.
            Bundle extraParams = BundleBuilder.bundleOf("playBillingLibraryVersion", wrappedClient.g);
            com.android.billingclient.api.b.SubscriptionUpdateParams subParams = billingFlowParams.d;

            // The d proration value takes precedence over c, and when both are 0 no
            // "prorationMode" key is written. Example: d = 0 and c = 2 writes 2; d = 3 and c = 2
            // writes 3.
            int apiProrationMode = subParams.d;
            if (apiProrationMode != 0)
            {
                extraParams.putInt("prorationMode", apiProrationMode);
            }
            else
            {
                int legacyProrationMode = subParams.c;
                if (legacyProrationMode != 0)
                {
                    extraParams.putInt("prorationMode", legacyProrationMode);
                }
            }

            if (!TextUtils.isEmpty(billingFlowParams.b))
            {
                extraParams.putString("accountId", billingFlowParams.b);
            }
            if (!TextUtils.isEmpty(billingFlowParams.c))
            {
                extraParams.putString("obfuscatedProfileId", billingFlowParams.c);
            }
            if (billingFlowParams.g)
            {
                extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
            }

            if (!TextUtils.isEmpty(null))
            {
                extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[] { null })));
            }
            if (!TextUtils.isEmpty(billingFlowParams.d.a))
            {
                extraParams.putString("oldSkuPurchaseToken", billingFlowParams.d.a);
            }
            if (!TextUtils.isEmpty(null))
            {
                extraParams.putString("oldSkuPurchaseId", null);
            }
            if (!TextUtils.isEmpty(billingFlowParams.d.b))
            {
                extraParams.putString("originalExternalTransactionId", billingFlowParams.d.b);
            }
            if (!TextUtils.isEmpty(null))
            {
                extraParams.putString("paymentsPurchaseParams", null);
            }
            if (isPendingPurchasesEnabled)
            {
                extraParams.putBoolean("enablePendingPurchases", true);
            }
            if (isAlternativeBillingEnabled)
            {
                extraParams.putBoolean("enableAlternativeBilling", true);
            }

            // Offer tokens, offer ids, offer types and doc ids each get one entry per SKU, even an
            // empty one, so their positions line up with skuDetailsList. Each list is attached
            // only if at least one entry is non-empty. skuDetailsTokens collects only non-empty
            // tokens, so it can be shorter.
            if (!skuDetailsList.isEmpty())
            {
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                ArrayList<String> offerIdTokens = new ArrayList<String>();
                ArrayList<String> offerIds = new ArrayList<String>();
                ArrayList<Integer> offerTypes = new ArrayList<Integer>();
                ArrayList<String> serializedDocIds = new ArrayList<String>();
                boolean hasOfferIdToken = false;
                boolean hasOfferId = false;
                int hasOfferType = 0;
                boolean hasSerializedDocId = false;

                for (SkuDetails details : skuDetailsList)
                {
                    if (!details.b.optString("skuDetailsToken").isEmpty())
                    {
                        skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                    }

                    String offerIdToken = details.b.optString("offerIdToken");
                    if (offerIdToken.isEmpty())
                    {
                        // The camel-case key wins, and "offer_id_token" is read only when it is
                        // missing or empty.
                        offerIdToken = details.b.optString("offer_id_token");
                    }
                    String offerId = details.b.optString("offer_id");
                    // optInt yields 0 for a missing key, and a 0 type does not set hasOfferType.
                    int offerType = details.b.optInt("offer_type");
                    String serializedDocId = details.b.optString("serializedDocid");

                    offerIdTokens.add(offerIdToken);
                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                    offerIds.add(offerId);
                    hasOfferId |= !TextUtils.isEmpty(offerId);
                    offerTypes.add(offerType);
                    // An int is used as a flag here; it stays non-zero once any SKU has a non-zero
                    // offer type.
                    hasOfferType |= offerType != 0 ? 1 : 0;
                    hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                    serializedDocIds.add(serializedDocId);
                }

                if (!skuDetailsTokens.isEmpty())
                {
                    extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (hasOfferIdToken)
                {
                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                }
                if (hasOfferId)
                {
                    extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                }
                if (hasOfferType != 0)
                {
                    extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                }
                if (hasSerializedDocId)
                {
                    extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                }

                // The first SKU is the primary item, sent separately as productId. Later ones go
                // into parallel id and type lists. Example: three SKUs give additionalSkus and
                // additionalSkuTypes two entries each, from indexes 1 and 2.
                if (skuDetailsList.size() > 1)
                {
                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);

                    for (int i = 1; i < skuDetailsList.size(); i++)
                    {
                        additionalSkus.add(skuDetailsList.get(i).b.optString("productId"));
                        additionalSkuTypes.add(skuDetailsList.get(i).a());
                    }
                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            }
            else
            {
                ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                ArrayList<String> offerIdTokens = new ArrayList<>();
                ArrayList<String> serializedDocIds = new ArrayList<String>();
                if (productList.size() > 0)
                {
                    ((com.android.billingclient.api.b.a) productList.get(0)).getClass();
                    throw null;
                }

                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);

                if (!skuDetailsTokens.isEmpty())
                {
                    extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (!serializedDocIds.isEmpty())
                {
                    extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                }
                if (!additionalSkus.isEmpty())
                {
                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            }

            // Attaching an offer-token list requires client flag s; without it the call returns
            // d.m's code before any request is sent.
            if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST"))
            {
                if (!wrappedClient.s)
                {
                    BillingLogger billingLogger = wrappedClient.k;
                    billingResult = com.android.billingclient.api.d.m;
                    billingLogger.logEvent(BillingEventFactory.createEvent(21, 2, billingResult));
                    wrappedClient.R(billingResult);
                    return billingResult.a;
                }
            }

            // packageNameSet later lets t select type 15.
            boolean packageNameSet = false;
            if (!TextUtils.isEmpty(skuDetailsParams.b.optString("packageName")))
            {
                extraParams.putString("skuPackageName", skuDetailsParams.b.optString("packageName"));
                packageNameSet = true;
            }
            else if (productDetailsParams != null)
            {
                throw null;
            }

            if (!TextUtils.isEmpty(null))
            {
                extraParams.putString("accountName", null);
            }

            // A "PROXY_PACKAGE" extra on the launching activity's intent is forwarded with that
            // package's versionName, looked up through j's PackageManager. A missing package
            // becomes the literal "package not found" rather than an error. A null intent only
            // logs.
            Intent intent = activity.getIntent();
            if (intent == null)
            {
                BillingLog.log("BillingClient", "Activity's intent is null.");
            }
            else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE")))
            {
                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                extraParams.putString("proxyPackage", proxyPackage);
                try
                {
                    extraParams.putString("proxyPackageVersion",
                            wrappedClient.j.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                }
                catch (PackageManager.NameNotFoundException e)
                {
                    extraParams.putString("proxyPackageVersion", "package not found");
                }
            }

            // The first match wins. Example: v false, t true and a packageName present gives 15;
            // v, t and q all false gives 6.
            int type;
            if (wrappedClient.v && !productList.isEmpty())
            {
                type = 17;
            }
            else if (wrappedClient.t && packageNameSet)
            {
                type = 15;
            }
            else if (wrappedClient.q)
            {
                type = 9;
            }
            else
            {
                type = 6;
            }

            buyTask = new BuyIntentTask(
                    wrappedClient, type,
                    productId, productType,
                    billingFlowParams, extraParams);
        }
        else
        {
            buyTask = new BuyIntentFallbackTask(wrappedClient, productId, productType);
        }

        // The fetch runs on executor h with a 5000 ms limit and no companion Runnable. get() then
        // blocks the calling thread for up to the same 5000 ms.
        Future buyIntentFuture = wrappedClient.U(buyTask, 5000L, null, wrappedClient.h);
        try
        {
            Bundle buyIntentBundle = (Bundle) buyIntentFuture.get(5000L, TimeUnit.MILLISECONDS);
            // Response code and debug message are read from the returned Bundle. Any non-zero code
            // is wrapped in a new result, logged and passed to R().
            int responseCode = BillingLog.getResponseCode("BillingClient", buyIntentBundle);
            String responseDebugMessage = BillingLog.getDebugMessage("BillingClient", buyIntentBundle);
            if (responseCode != 0)
            {
                BillingLog.log("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                com.android.billingclient.api.c result =
                        new com.android.billingclient.api.c();
                result.a = responseCode;
                result.b = responseDebugMessage;
                wrappedClient.k.logEvent(BillingEventFactory.createEvent(3, 2, result));
                wrappedClient.R(result);
                return result.a;
            }
            // The PendingIntent under "BUY_INTENT" is handed to ProxyBillingActivity, which is
            // started from the caller's activity.
            Intent intent = new Intent(activity, ProxyBillingActivity.class);
            intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
            activity.startActivity(intent);
        }
        catch (TimeoutException | CancellationException e)
        {
            // A timeout or cancellation of the wait maps to d.j. Every other exception, including
            // a NullPointerException when U() returned null, is caught next and maps to d.i.
            BillingLog.logException("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
            BillingLogger billingLogger = wrappedClient.k;
            billingResult = com.android.billingclient.api.d.j;
            billingLogger.logEvent(BillingEventFactory.createEvent(4, 2, billingResult));
            wrappedClient.R(billingResult);
            return billingResult.a;
        }
        catch (Exception e)
        {
            BillingLog.logException("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
            BillingLogger billingLogger = wrappedClient.k;
            billingResult = com.android.billingclient.api.d.i;
            billingLogger.logEvent(BillingEventFactory.createEvent(5, 2, billingResult));
            wrappedClient.R(billingResult);
            return billingResult.a;
        }

        // Reaching here means the activity was started, and the code of d.h is returned.
        billingResult = com.android.billingclient.api.d.h;
        return billingResult.a;
    }

    /**
     * Queries purchase history with type "inapp" and returns at once. The result object shares
     * responseReceived with the PurchaseQuery, which holds the callback, the product id and the
     * request time.
     */
    public static PurchaseHistoryResult queryPurchaseHistory(
            com.android.billingclient.api.a wrappedClient,
            final String productId,
            final Consumer callback)
    {
        boolean[] responseReceived = new boolean[] { false };

        long queryRequestTime = System.currentTimeMillis();
        // The request time is captured before any check, so every path records the moment of the
        // call.
        PurchaseQuery callbackAndTime = new PurchaseQuery(responseReceived, callback::accept, productId, queryRequestTime);

        if (!wrappedClient.O())
        {
            BillingLogger billingLogger = wrappedClient.k;
            com.android.billingclient.api.c billingResult = com.android.billingclient.api.d.i;
            billingLogger.logEvent(BillingEventFactory.createEvent(2, 9, billingResult));
            ProductListIterator emptyIterator = ProductListCollection.EMPTY_ITERATOR;
            // Failure paths deliver an empty product list rather than null, so the callback can
            // iterate it unconditionally.
            callbackAndTime.deliverPurchases(ArrayProductList.EMPTY);
            return new PurchaseHistoryResult(responseReceived);
        }

        if (TextUtils.isEmpty("inapp"))
        {
            BillingLog.log("BillingClient", "Please provide a valid product type.");
            BillingLogger billingLogger = wrappedClient.k;
            com.android.billingclient.api.c billingResult = com.android.billingclient.api.d.e;
            billingLogger.logEvent(BillingEventFactory.createEvent(50, 9, billingResult));
            ProductListIterator emptyIterator = ProductListCollection.EMPTY_ITERATOR;
            callbackAndTime.deliverPurchases(ArrayProductList.EMPTY);
            return new PurchaseHistoryResult(responseReceived);
        }

        Callable task = new QueryPurchaseHistoryTask(wrappedClient, callbackAndTime);
        // QuerySkuTask is built with 0 and the same PurchaseQuery, so it reports to the same
        // callback as the main task.
        Runnable onError = new QuerySkuTask(0, wrappedClient, callbackAndTime);
        Future<?> future = wrappedClient.U(task, 30000L, onError, wrappedClient.Q());

        // When U() schedules nothing, S()'s result is logged and the callback receives an empty
        // list.
        if (future == null)
        {
            com.android.billingclient.api.c billingResult = wrappedClient.S();
            wrappedClient.k.logEvent(BillingEventFactory.createEvent(25, 9, billingResult));
            ProductListIterator emptyIterator = ProductListCollection.EMPTY_ITERATOR;
            callbackAndTime.deliverPurchases(ArrayProductList.EMPTY);
        }

        return new PurchaseHistoryResult(responseReceived);
    }
}
