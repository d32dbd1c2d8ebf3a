package unnamed;

/** Map gestures (3): moving the map by hand ends follow mode. */
public final class MapClickHandler implements MapView2.MapListener, MapEventHandler {
    public final int kind;
    public final MapFragment fragment;

    public MapClickHandler(int kind, MapFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        if (reason == 1 && fragment.centerModeActive) EventBus.getDefault().post(new CenterModeEvent(1));
    }
}
