package unnamed;

/** The routes list's scale (read, not used, before the route preferences are read). */
public final class CompareHelper {
    public static final float scale = 1.0f;
}
