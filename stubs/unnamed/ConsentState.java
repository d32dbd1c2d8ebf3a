// Stand-in for the measurement SDK's app metadata sent with each service call.
package unnamed;

public final class ConsentState {
    public final String appId;

    public ConsentState(String appId) {
        this.appId = appId;
    }
}
