package unnamed;

/** A saved route as the route store lists it (RouteSyncTask); nothing reads its members. */
public final class SavedRoute {
}
