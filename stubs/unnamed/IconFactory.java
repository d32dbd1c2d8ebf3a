// Another name of the Google Maps BitmapDescriptorFactory stand-in (BitmapDescriptors).
package unnamed;

public class IconFactory extends BitmapDescriptors {}
