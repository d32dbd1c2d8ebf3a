// Stand-in for Play Billing's ProxyBillingActivity. There is no store purchase screen here: the
// flow ends at once without buying (USER_CANCELED), which is reported to the connected clients.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public final class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            a.onPurchaseFlowEnded(d.o, null);
        }
        finish();
    }
}
