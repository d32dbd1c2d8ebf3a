// Stand-in for a measurement request for an app (obfuscated name).
package unnamed;

public final class ih2 {
    public final String b;

    public ih2(String appId) {
        this.b = appId;
    }
}
