// Stand-in for the marker constant of Play services' binder parcel helper.
package unnamed;

public class ParcelMarshaller {
    public static final int initMarker = 0;
}
