// Another name of Play services' AbstractSafeParcelable.
package unnamed;

public abstract class ParcelableBase extends AbstractSafeParcelable {}
