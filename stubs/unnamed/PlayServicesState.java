// Stand-in for Play services' flag that the Play services state was looked up.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayServicesState {
    public static final AtomicBoolean initialized = new AtomicBoolean();
}
