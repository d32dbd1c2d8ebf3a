// Another name of Play services' AbstractSafeParcelable.
package unnamed;

public abstract class SafeParcelableBase extends AbstractSafeParcelable {}
