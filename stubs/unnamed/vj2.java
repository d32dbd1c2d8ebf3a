// Stand-in for the measurement upload engine's store component (obfuscated name).
package unnamed;

public final class vj2 extends ob2 {
    public vj2(mb2 owner) {
        super(owner);
    }

    @Override
    public boolean o() {
        return false;
    }
}
