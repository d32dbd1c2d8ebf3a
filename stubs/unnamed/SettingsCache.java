// Stand-in for the Gservices settings cache state: set stale when the settings change.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;


public final class SettingsCache {
    public static final AtomicBoolean stale = new AtomicBoolean();
}
