// Stand-in for a measurement task holding the upload engine (obfuscated name).
package unnamed;

public final class x02 {
    public final mb2 a;

    public x02(mb2 engine) {
        this.a = engine;
    }
}
