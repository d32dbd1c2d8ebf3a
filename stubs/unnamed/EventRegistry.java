// Stand-in for the AndroidX FontRequestWorker's pending-request registry: the callbacks waiting for the
// typeface of a request key, under its lock.
package unnamed;

import android.graphics.Typeface;
import java.util.ArrayList;

public final class EventRegistry {
    public static final Object LOCK = new Object();
    public static final ListenerMap<String, ArrayList<Callback2<Event>>> listeners = new ListenerMap<>();

    /** TypefaceResult: the typeface, or a failure code (0 is success). */
    public static final class Event {
        public final Typeface typeface;
        public final int result;

        public Event(Typeface typeface, int result) {
            this.typeface = typeface;
            this.result = result;
        }
    }
}
