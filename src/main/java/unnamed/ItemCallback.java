package unnamed;

/**
 * A callback of several uses; kind 1: the ruler's camera-move listener, which redraws the preview
 * line to the map centre (its handler is the RulerController). Kinds 3 (a catalogue map's details:
 * its description screen) and 5 (a map loader's files arrived: the preview) go to their handler;
 * 9: the export of all points is done (its handler is the Context).
 */
public final class ItemCallback implements MapView2.OnCameraMoveListener, Acceptor<Integer, MapDescription>, Consumer<Object>, ObservableOnSubscribe<Object> {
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

    /** 4: emits the handler (the tab's area list) once, for the outlines to draw. */
    @Override
    public void subscribe(ObservableCreate.CreateEmitter emitter) {
        emitter.onNext(handler);
        emitter.onComplete();
    }

    /** Kinds 3 and 5 are handled by their handler (the catalogue, a map loader). */
    public interface Handler {
        void onItemCallback(int kind, Object value, Object extra);
    }

    @Override
    public void accept(Integer id, MapDescription map) {
        ((Handler) handler).onItemCallback(kind, id, map);
    }

    @Override
    public void accept(Object value) {
        if (kind == 9) { // all points exported (or none to export): loading ends, a toast tells where
            android.content.Context context = (android.content.Context) handler;
            com.pellafen.susanin.MainActivity.isLoading = false;
            EventBus.getDefault().post(new TaggedValue(9));
            android.widget.Toast.makeText(context, (Boolean) value ? com.pellafen.susanin.R.string.file_saved_in_folder_GPX_EXPORT : com.pellafen.susanin.R.string.error, android.widget.Toast.LENGTH_LONG).show();
            return;
        }
        ((Handler) handler).onItemCallback(kind, value, null);
    }
}
