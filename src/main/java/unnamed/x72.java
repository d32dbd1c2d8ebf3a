/*
 * ob2 subclass built on an mb2 owner; its o() always returns false.
 */
package unnamed;

public final class x72 extends ob2 {
    public x72(mb2 owner) {
        super(owner);
    }

    @Override
    public final boolean o() {
        return false;
    }
}
