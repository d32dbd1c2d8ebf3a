// Another name of the Play services SafeParcelReader stand-in (ParcelUtil).
package unnamed;

public class ParcelReader extends ParcelUtil {}
