package unnamed;

import android.view.View;

/** The ruler's route saved in place (2): the map's progress bar goes, the route lists reload and the route's card is told. */
public final class TaskCallback implements Consumer2<Object> {
    public final int kind;
    public final RulerController editor;

    public TaskCallback(int kind, RulerController editor) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public void accept(Object value) {
        editor.fragment.progressBar.setVisibility(View.GONE);
        EventBus.getDefault().post(new RefreshRequestEvent(false, true));
        // the route's card hears of its new length, point count and time (same id: shown in place)
        RouteEntity route = (RouteEntity) value;
        StoredRecord saved = new StoredRecord();
        saved.id = route.id;
        saved.sortOrder = route.distance;
        saved.flagsC = route.pointCount;
        saved.updatedTime = route.timestamp;
        if (editor.routeListener != null) editor.routeListener.accept(saved);
    }
}
