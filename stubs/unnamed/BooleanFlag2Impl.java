// Stand-in for the measurement SDK's default flag: off.
package unnamed;

public final class BooleanFlag2Impl implements BooleanFlag2 {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
