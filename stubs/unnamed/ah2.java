// Stand-in for the measurement upload engine's scheduler component (obfuscated name).
package unnamed;

public final class ah2 extends ob2 {
    public ah2(mb2 owner) {
        super(owner);
    }

    @Override
    public boolean o() {
        return false;
    }
}
