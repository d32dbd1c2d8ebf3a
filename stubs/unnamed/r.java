// Another name of Play services' AbstractSafeParcelable (obfuscated r).
package unnamed;

public abstract class r extends AbstractSafeParcelable {}
