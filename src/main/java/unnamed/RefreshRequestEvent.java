package unnamed;

/** Data came in from a restore or an import: refresh is set when treks came, refreshRoutes when routes did. */
public final class RefreshRequestEvent {
    public final boolean refresh;
    public final boolean refreshRoutes;

    public RefreshRequestEvent(boolean refresh, boolean refreshRoutes) {
        this.refresh = refresh;
        this.refreshRoutes = refreshRoutes;
    }
}
