// Stand-in for the measurement upload engine's network monitor (obfuscated name).
package unnamed;

public final class ww1 {
    public final mb2 owner;

    public ww1(mb2 owner) {
        this.owner = owner;
    }
}
