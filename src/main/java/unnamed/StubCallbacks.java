package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Every callback throws UnsupportedOperationException, so this type can only be used where none of
 * them is called.
 */
public class StubCallbacks extends StubCallbackBase {

  @Override
  public void onReceive(DataEvent dataEvent) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onSubscribe(SubscribeRequest subscribeRequest) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onResponse(CallbackResult callbackResult) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onResult(Status result) {
    throw new UnsupportedOperationException();
  }

}
