// Another name of the Google Maps CameraUpdate stand-in (CameraUpdateCommand).
package unnamed;

public interface CameraUpdateHandle extends IObjectWrapper {}
