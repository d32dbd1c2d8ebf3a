package unnamed;

import java.util.ArrayList;

/** The 10 s timer of a watch point command: the best fix so far is offered again, now under the looser limit. */
public final class SavedPointsTask implements Runnable {
    public final SinglePointLocationListener listener;
    public final ArrayList locations;

    public SavedPointsTask(SinglePointLocationListener listener, ArrayList locations) {
        this.listener = listener;
        this.locations = locations;
    }

    @Override
    public final void run() {
        listener.onLocationChanged(LocationCommands.pickBestLocation(locations));
    }
}
