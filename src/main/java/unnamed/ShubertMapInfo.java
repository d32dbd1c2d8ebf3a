package unnamed;

import com.google.android.gms.maps.model.LatLng;

/** One Shubert map fragment ("22-17") and its four corners; free ones are in ShubertMapIndex.knownFragments. */
public class ShubertMapInfo {
    public final String name;
    public final LatLng firstCorner, secondCorner, thirdCorner, fourthCorner;
    public boolean isFree;

    public ShubertMapInfo(String name, LatLng first, LatLng second, LatLng third, LatLng fourth) {
        this.name = name;
        this.firstCorner = first;
        this.secondCorner = second;
        this.thirdCorner = third;
        this.fourthCorner = fourth;
        this.isFree = name != null && ShubertMapIndex.knownFragments.contains(name);
    }
}
