/*
 * Boolean-result task bound to one listener key. It reads availability and dependent features from
 * the request's registration stored under that key. On removal, it either unregisters the stored
 * target and clears the listener handle, or, when no registration exists, completes the task
 * handle with false and dispatches it.
 */
package unnamed;

public final class BooleanResultTask extends TaskResultCall<Boolean> {

	public final ListenerHandle.Key<?> key;

	public BooleanResultTask(ListenerHandle.Key<?> key, ResultCallbackTarget<Boolean> target) {
		super(4, target);
		this.key = key;
	}

	@Override
	public final boolean isAvailable(ApiRequest<?> request) {
		Registration info = request.registrations.get(key);
		return info != null && info.info.available;
	}

	@Override
	public final DeviceFeature[] getDependencies(ApiRequest<?> request) {
		Registration info = request.registrations.get(key);
		return info == null ? null : info.info.features;
	}

	@Override
	public final void removeFromState(ApiRequest<?> request) {
		Registration info = request.registrations.remove(key);
		if (info != null) {
			Unregistrar unregistrar = info.unregistrar;
			ApiDefinition.Client client = request.client;
			ResultCallbackTarget<Boolean> target = this.target;
			UnregisterImpl unregisterImpl = (UnregisterImpl)unregistrar;
			unregisterImpl.unregisterMethod.unregister.accept(client, target);
			ListenerHandle<?> holder = info.info.holder;
			holder.notifier = null;
			holder.key = null;
			return;
		}
		// With no registration, the handle is completed with false at most once, because the
		// completed flag checked under the lock stops a second completion and a second dispatch.
		ResultCallbackTarget<Boolean> target = this.target;
		Boolean result = false;
		TaskHandle<Boolean> taskHandle = target.handle;
		synchronized (taskHandle.lock) {
			if (taskHandle.completed) return;
			taskHandle.completed = true;
			taskHandle.result = result;
		}
		taskHandle.dispatcher.dispatch(taskHandle);
	}


	@Override
	public final void onCompleted(CompletionContext completionContext, boolean value) {
	}

}
