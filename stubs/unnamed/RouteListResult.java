// Stand-in for the Wearable connected-nodes result.
package unnamed;

import java.util.List;


public interface RouteListResult extends StatusProvider {
    List<NodeInfo> getNodes();
}
