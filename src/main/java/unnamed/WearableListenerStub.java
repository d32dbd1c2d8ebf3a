/*
 * Wearable listener whose callbacks do nothing except in two cases: data holders are closed when
 * they arrive, and entity events are wrapped in a ListenerBridge and passed to the listener handle
 * when one is set. clearListener detaches the handle by nulling its notifier and key and then
 * drops the reference, so later entity events are ignored.
 */
package unnamed;

import android.content.IntentFilter;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

public final class WearableListenerStub<T> extends WearableListenerBase {

	public final String cacheKey;
	public final IntentFilter[] filters;
	public ListenerHandle<? extends WearableCallback> listener;

	public WearableListenerStub(IntentFilter[] filters) {
		Checks.checkNotNull(filters);
		this.filters = filters;
		// This constructor always leaves cacheKey null.
		cacheKey = null;
	}

	@Override
	public final void onEvent(ClientEvent event) {

	}

	@Override
	public final void onChannelEvent(NodeInfo event) {

	}

	@Override
	public final void onChannelUpdate(NodeInfo event) {

	}

	@Override
	public final void onNodeEvent(NodeEvent event) {

	}

	@Override
	public final void onMessageEvent(AmsEntityUpdateParcelable parcelable) {

	}

	@Override
	public final void onDataHolder(DataHolder dataHolder) {
		dataHolder.close();
	}

	@Override
	public final void onPeerEvent(ResultEvent event, ResultHolder holder) {

	}

	@Override
	public final void onCapabilityEvent(CapabilityEvent event) {

	}

	@Override
	public final void onConnectedNodes(ArrayList nodes) {

	}

	@Override
	public final void onEntityEvent(ResultEvent eventHolder) {
		// The field is read once into a local, so a clearListener running between the null check
		// and the call cannot cause a null dereference.
		ListenerHandle<? extends WearableCallback> listenerHolder = listener;
		if (listenerHolder != null) {
			listenerHolder.notifyListener(new ListenerBridge(eventHolder));
		}
	}

	public final void clearListener() {
		ListenerHandle<? extends WearableCallback> listenerHolder = listener;
		if (listenerHolder != null) {
			listenerHolder.notifier = null;
			listenerHolder.key = null;
		}
		listener = null;
	}

}
