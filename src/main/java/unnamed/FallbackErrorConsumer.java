package unnamed;

import android.util.Log;

/** Kind 1: counting the maps near me failed (an index file could not be read): logged. */
public final class FallbackErrorConsumer implements Consumer<Throwable> {
    public final int kind;

    public FallbackErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.e("OfflineMapsLoader", "maps near me", error);
    }
}
