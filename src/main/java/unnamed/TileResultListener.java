package unnamed;

/** Kind 1: the satellite download ended (true: finished): RoutingConsumer kind 4 updates the screen. */
public final class TileResultListener implements Callback2<Boolean> {
    public final OfflineMapFragment fragment;
    public final int kind;

    public TileResultListener(OfflineMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean finished) {
        new RoutingConsumer(4, fragment).accept(finished);
    }
}
