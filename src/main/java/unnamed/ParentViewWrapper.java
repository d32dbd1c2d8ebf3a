/*
 * A BillingClientInterface subclass that adds only a field holding the ParentHost given to its
 * constructor.
 */
package unnamed;

public final class ParentViewWrapper extends BillingClientInterface
{
    public final ParentHost parent;
    
    public ParentViewWrapper(final ParentHost parent) {
        super();
        this.parent = parent;
    }
}
