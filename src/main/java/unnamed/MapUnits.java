package unnamed;

/** The map's distance unit: metres (ratio 1 to the metre). */
public final class MapUnits {
    public static final float ratio = 1f;
}
