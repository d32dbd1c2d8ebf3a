// Stand-in for Play Billing's BillingFlowParams and its nested parameter holders.
package com.android.billingclient.api;

import java.util.ArrayList;

import unnamed.ProductListCollection;

public final class b {
    /** The first SKU names a package. */
    public boolean a;
    public String b;
    public String c;
    public SubscriptionUpdateParams d;
    public ProductListCollection e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    /** ProductDetailsParams. */
    public static final class a {
    }

    /** SubscriptionUpdateParams: old purchase token, external transaction id, proration modes. */
    public static final class SubscriptionUpdateParams {
        public String a;
        public String b;
        public int c;
        public int d;
    }
}
