// Another name of the Play services SafeParcelWriter stand-in (ParcelWriter).
package unnamed;

public class SafeParcelWriter extends ParcelWriter {}
