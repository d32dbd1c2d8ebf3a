// Stand-in for Google Maps' CircleOptions as the code fills it.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class CircleSpec {
    public LatLng center;
    public double radius;
    public int strokeColor = 0xff000000, fillColor;
    public float strokeWidth = 10f, zIndex;
    public boolean visible = true;
}
