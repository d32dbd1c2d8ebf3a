// Another name of the Google Maps MarkerOptions stand-in.
package unnamed;

public class MarkerData extends MarkerOptions {}
