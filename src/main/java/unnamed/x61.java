package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Client builder for q71 options; b() always throws instead of returning a client.
 */
public final class x61 extends j3.a<jr0, q71> {
    @Override
    public final j3.e b(Context context, Looper looper, hf settings, j3.c options, su.a connectionCallbacks, su.b failureListener) {
        q71 apiOptions = (q71) options;
        throw null;
    }
}
