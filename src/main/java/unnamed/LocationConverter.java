package unnamed;

/** The pointer's wire format marker (read, not used, before a route message is built). */
public final class LocationConverter {
    public static final int value = 0;
}
