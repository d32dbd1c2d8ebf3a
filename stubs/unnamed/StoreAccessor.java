// Stand-in for the measurement SDK's component base that reaches its owner.
package unnamed;

public abstract class StoreAccessor {
    public final BooleanSource owner;

    public StoreAccessor(BooleanSource owner) {
        this.owner = owner;
    }
}
