// Stand-in for Play services' IGmsCallbacks binder stub: where a service broker answers (nothing answers on this machine).
package unnamed;

public class BrokerCallbacks extends BinderStub {
    public BrokerCallbacks() { super("com.google.android.gms.common.internal.IGmsCallbacks"); }
}
