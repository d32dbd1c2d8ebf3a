// Stand-in for Play Billing's fixed BillingResults (response codes as the library names them).
package com.android.billingclient.api;

public final class d {
    public static final c d = new c(5, "Invalid SKU type.");
    public static final c e = new c(5, "Invalid product type.");
    public static final c f = new c(-2, "Client does not support extra params.");
    public static final c h = new c(0, "");
    public static final c i = new c(-1, "Service disconnected.");
    public static final c j = new c(-3, "Timeout communicating with service.");
    public static final c k = new c(-2, "Client does not support subscriptions.");
    public static final c l = new c(-2, "Client does not support multi-item purchases.");
    public static final c m = new c(-2, "Client does not support offer_id_token.");
    public static final c n = new c(-2, "Client does not support ProductDetails.");
    /** The purchase screen closed without buying. */
    public static final c o = new c(1, "User canceled.");
    public static final c p = new c(7, "Item is already owned.");
    public static final c q = new c(8, "Item is not owned.");
}
