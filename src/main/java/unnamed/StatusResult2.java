/*
 * Holds a Status and a list of NodeLike items and returns both unchanged from its two getters.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class StatusResult2 implements ItemsResult {
    public final Status status;
    public final List<NodeLike> items;

    /**
     * Takes a raw ArrayList and stores it as given, without copying it or checking its element
     * types.
     */
    public StatusResult2(Status status, ArrayList items) {
        this.status = status;
        this.items = items;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final List<NodeLike> getItems() {
        return this.items;
    }
}
