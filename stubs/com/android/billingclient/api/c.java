// Stand-in for Play Billing's BillingResult: response code a and debug message b.
package com.android.billingclient.api;

public final class c {
    public int a;
    public String b = "";

    public c() { }

    public c(int code, String message) {
        a = code;
        b = message;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
