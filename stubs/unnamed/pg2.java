// Stand-in for the measurement upload engine's stored app state (obfuscated name).
package unnamed;

public final class pg2 {
    public final String appId;
    public ih2 lastRequest;

    public pg2(String appId) {
        this.appId = appId;
    }
}
