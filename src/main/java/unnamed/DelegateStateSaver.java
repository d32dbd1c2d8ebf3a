package unnamed;

import android.os.Bundle;

public final class DelegateStateSaver implements androidx.savedstate.a.b {
public final BaseActivity owner;

  public DelegateStateSaver(BaseActivity owner) {
    this.owner = owner;
  }

  @Override
  public Bundle a() {
    Bundle bundle = new Bundle();
    // the delegate adds nothing to the saved bundle
    owner.getDelegate();
    return bundle;
  }
}
