// Stand-in for Play Billing's Purchase: the purchase JSON as the store gave it.
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final String json;
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.json = json;
        this.c = new JSONObject(json);
    }

    /** The product ids ("productIds", or the single "productId"). */
    public ArrayList<String> a() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) skus.add(ids.optString(i));
        } else if (c.has("productId")) {
            skus.add(c.optString("productId"));
        }
        return skus;
    }

    public ArrayList<String> getSkus() {
        return a();
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + json;
    }
}
