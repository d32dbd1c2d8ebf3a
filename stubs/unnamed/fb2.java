// Stand-in for the measurement upload engine's session component (obfuscated name).
package unnamed;

public final class fb2 extends ob2 {
    public fb2(mb2 owner) {
        super(owner);
    }

    @Override
    public boolean o() {
        return false;
    }
}
