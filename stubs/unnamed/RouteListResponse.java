// Stand-in for the Wearable connected-nodes reply: with no watch here its node list is empty.
package unnamed;

import java.util.List;


public final class RouteListResponse {
    public final int status;
    public final List<NodeInfo> nodes;

    public RouteListResponse(int status, List<NodeInfo> nodes) {
        this.status = status;
        this.nodes = nodes;
    }
}
