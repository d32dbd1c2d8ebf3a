// Another name of the Google Maps MarkerOptions stand-in.
package unnamed;

public class MarkerSettings extends MarkerOptions {}
