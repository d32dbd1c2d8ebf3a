// Stand-in for Play Billing's purchases-updated broadcast receiver: the billing stand-in sends no purchase broadcasts, so it only keeps its registration state.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


public final class BillingBroadcastReceiver extends BroadcastReceiver {
    public final MessengerIpcClient owner;
    public final ParentAction listener;
    public final BillingLogger logger;
    public boolean registered;

    public BillingBroadcastReceiver(MessengerIpcClient owner, ParentAction listener, BillingLogger logger) {
        this.owner = owner;
        this.listener = listener;
        this.logger = logger;
    }

    public BillingBroadcastReceiver(MessengerIpcClient owner, BillingLogger logger) {
        this(owner, null, logger);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BillingLog.log("BillingBroadcastManager", "Ignoring broadcast " + intent.getAction());
    }
}
