// Stand-in for the Wearable data-item result (obfuscated name): status and item.
package unnamed;

import com.google.android.gms.common.api.Status;


public final class xj2 extends hd {
    public final dj2 item;

    public xj2(Status status, dj2 item) {
        super(status);
        this.item = item;
    }
}
