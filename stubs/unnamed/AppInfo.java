// Stand-in for the measurement SDK's app identity.
package unnamed;

public final class AppInfo {
    public final String appId;

    public AppInfo(String appId) {
        this.appId = appId;
    }

    public void checkReady() {
    }

    public void checkInitialized() {
    }
}
