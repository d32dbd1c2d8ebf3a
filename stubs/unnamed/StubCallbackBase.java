// Stand-in for the Wearable callbacks binder stub: the replies the Wearable service sends back.
package unnamed;

import com.google.android.gms.common.api.Status;


public abstract class StubCallbackBase {
    public abstract void onReceive(DataEvent dataEvent);

    public abstract void onSubscribe(SubscribeRequest subscribeRequest);

    public abstract void onResponse(CallbackResult callbackResult);

    public abstract void onResult(Status result);

    public void onResponse(RouteListResponse response) {
        throw new UnsupportedOperationException();
    }

    public void onReceive(ResponseParcel response) {
        throw new UnsupportedOperationException();
    }
}
