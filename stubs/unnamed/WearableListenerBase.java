// Stand-in for the Wearable listener binder stub: the events a watch connection delivers (none arrive here).
package unnamed;

import com.google.android.gms.common.data.DataHolder;


import java.util.ArrayList;

public abstract class WearableListenerBase {
    public abstract void onEvent(ClientEvent event);

    public abstract void onChannelEvent(NodeInfo event);

    public abstract void onChannelUpdate(NodeInfo event);

    public abstract void onNodeEvent(NodeEvent event);

    public abstract void onMessageEvent(AmsEntityUpdateParcelable parcelable);

    public abstract void onDataHolder(DataHolder dataHolder);

    public abstract void onPeerEvent(ResultEvent event, ResultHolder holder);

    public abstract void onCapabilityEvent(CapabilityEvent event);

    public abstract void onConnectedNodes(ArrayList nodes);

    public abstract void onEntityEvent(ResultEvent event);
}
