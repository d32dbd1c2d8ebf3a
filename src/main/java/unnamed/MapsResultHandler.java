package unnamed;

import android.content.Context;

/** The server's squares list arrived: it is kept for counts made offline later. */
public final class MapsResultHandler implements Consumer<OfflineMapsInfo> {
    public final int radiusKm;
    public final Context context;
    public final Consumer2 consumer;
    public final CompositeDisposable disposables;

    public MapsResultHandler(int radiusKm, Context context, Consumer2 consumer, CompositeDisposable disposables) {
        this.radiusKm = radiusKm;
        this.context = context;
        this.consumer = consumer;
        this.disposables = disposables;
    }

    @Override
    public void accept(OfflineMapsInfo info) {
        OfflineMapsInfo.cached = info;
    }
}
