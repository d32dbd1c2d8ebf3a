// Stand-in for Play Billing's SkuDetails: the product's JSON as the store gave it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final String json;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.b = new JSONObject(json);
    }

    /** The product type ("inapp" or "subs"). */
    public String a() {
        return b.optString("type");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + json;
    }
}
