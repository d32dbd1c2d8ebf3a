package unnamed;

/** The route line's scale (read, not used, when a route is built from the ruler). */
public final class RouteHelper {
    public static final float scale = 1.0f;
}
