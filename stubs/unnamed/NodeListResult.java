// Stand-in for the Wearable connected-nodes result: a status and the nodes.
package unnamed;

import com.google.android.gms.common.api.Status;


import java.util.List;

public final class NodeListResult implements RouteListResult {
    public final Status status;
    public final List<NodeInfo> nodes;

    public NodeListResult(Status status, List<NodeInfo> nodes) {
        this.status = status;
        this.nodes = nodes;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public List<NodeInfo> getNodes() {
        return nodes;
    }
}
