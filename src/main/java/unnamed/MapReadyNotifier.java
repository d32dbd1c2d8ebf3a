/*
 * Posts a ProgressEvent carrying the map-prepared string from the task's context resources, with a
 * false flag, to the default EventBus.
 */
package unnamed;

import com.pellafen.susanin.R;

public final class MapReadyNotifier implements Runnable {
    public final MapLoadTask task;

    public MapReadyNotifier(MapLoadTask mapLoadTask) {
        this.task = mapLoadTask;
    }

    @Override
    public final void run() {
        EventBus.getDefault().post(new ProgressEvent(this.task.context.getResources().getString(R.string.map_preared_message), false));
    }
}
