package unnamed;

/** A point read from a message: available when coordinates were found; the strings fill SaveCoordinatesDialog (altitude goes to its accuracy field). */
public final class TextValue {
    public final boolean available;
    public final String name;
    public final String latitude;
    public final String longitude;
    public final String altitude;

    public TextValue(boolean available, String name, String latitude, String longitude, String altitude) {
        this.available = available;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }
}
