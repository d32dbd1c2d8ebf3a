package unnamed;

import android.content.Context;

/** Exports every saved point to GPX_EXPORT (GpxExporter) and emits whether a file was written. */
public final class PointsExportSource implements ObservableOnSubscribe<Boolean> {
    public final Context context;

    public PointsExportSource(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(ObservableCreate.CreateEmitter emitter) {
        emitter.emitNext(new GpxExporter(context).call());
        emitter.onComplete();
    }
}
