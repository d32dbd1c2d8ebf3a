// Stand-in for a Wearable result holding a list of nodes.
package unnamed;

import com.google.android.gms.common.api.Status;


import java.util.List;

public interface ItemsResult {
    Status getStatus();

    List<NodeLike> getItems();
}
