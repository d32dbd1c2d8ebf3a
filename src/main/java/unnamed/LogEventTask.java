/*
 * Queued task that forwards one event (name, origin, params, realtime flag) to the owner's
 * manager. The only constructor always sets timestamp to null and internal to true.
 */
package unnamed;

import android.os.Bundle;

public final class LogEventTask extends SavedStateHost.SaveStateCallback {
    public final String eventName;
    public final boolean internal;
    public final SavedStateHost owner;
    public final Bundle params;
    public final String origin;
    public final boolean realtime;
    public final Long timestamp;

    public LogEventTask(SavedStateHost owner, String str, String str2, Bundle bundle, boolean z) {
        // Qualified super call: SaveStateCallback is an inner class of SavedStateHost, so the
        // enclosing owner instance has to be supplied.
        owner.super(true);
        this.owner = owner;
        this.timestamp = null;
        this.eventName = str;
        this.origin = str2;
        this.params = bundle;
        this.realtime = z;
        this.internal = true;
    }

    @Override
    public final void execute() {
        Long l = this.timestamp;
        // With timestamp null, startTime (inherited from SaveStateCallback) becomes the event
        // time.
        long j = l == null ? this.startTime : l.longValue();
        this.owner.manager.logEvent(this.eventName, this.origin, this.params, this.realtime, this.internal, j);
    }
}
