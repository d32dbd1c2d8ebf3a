package unnamed;

/**
 * A callback of several uses; kind 1: the ruler's camera-move listener, which redraws the preview
 * line to the map centre (its handler is the RulerController).
 */
public final class ItemCallback implements MapView2.OnCameraMoveListener {
    public final int kind;
    public final Object handler;

    public ItemCallback(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onCameraMove() {
        if (kind == 1) {
            RulerController ruler = (RulerController) handler;
            if (ruler.isActive()) ruler.drawPreviewLine(ruler.fragment.googleMap.getCameraPosition().target);
        }
    }
}
