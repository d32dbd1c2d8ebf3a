// Another name of the Google Maps projection delegate stand-in.
package unnamed;

public interface MapDelegate extends ProjectionDelegate {}
