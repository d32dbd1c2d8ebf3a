// Another name of the Google Maps MarkerOptions stand-in.
package unnamed;

public class MarkerBuilder extends MarkerOptions {}
