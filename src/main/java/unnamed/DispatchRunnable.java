/*
 * Runnable that runs one of several small tasks chosen by kind, casting its two untyped arguments
 * in the way that kind expects. The two constructors differ only in argument order, so callers
 * must match the first and second slots to the kind. Kinds 0 through 5 deliver a pending value,
 * apply a measurement event, handle a service disconnect, report task success, report
 * cancellation, or check a delegate.
 */
package unnamed;

import android.content.ComponentName;

import java.util.Map;

public final class DispatchRunnable implements Runnable {
    public final int kind;
	
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;

		this.first = first;
		this.second = second;
    }

    public DispatchRunnable(Object second, Object first, int kind) {
        this.kind = kind;

		this.second = second;
		this.first = first;
    }

    @Override
    public final void run() {
		switch (kind) {
			// Any kind outside 0 to 5 treats first as a map entry whose key handles second.
			default: {
				Map.Entry e = (Map.Entry) first;
				Event event = (Event) second;
				
				((ComponentEventHandler) e.getKey()).handle(event);

				break;
			}

			case 0: {
				PendingValue pending = (PendingValue) first;
				PendingValue.Callback callback = (PendingValue.Callback) second;
				
				Object pendingResult = pending.value;
				if (pendingResult == null) {
					callback.onNoResult();
				} else {
					// A null value goes straight to onNoResult. If onResult throws, onNoResult is
					// still called before the exception is rethrown, so the callback gets one of
					// its two calls either way.
					try {
						callback.onResult(pendingResult);
					} catch (RuntimeException re) {
						callback.onNoResult();

						throw re;
					}
				}

				break;
			}

			case 1: {
				MeasurementEvent event = (MeasurementEvent) first;
				MeasurementController controller = (MeasurementController) second;
				
				MeasurementController.applyEvent(controller, event, false);
				// pendingEvent is cleared only after applyEvent returns.
				controller.pendingEvent = null;
				AppMeasurementService client = controller.getServiceClient();
				
				// The worker-thread and initialization checks run before the kind 3
				// MeasurementTask is handed to runOrQueue.
				client.checkOnWorkerThread();
				client.checkInitialized();
				client.runOrQueue(new MeasurementTask(3, client, null));

				break;
			}

			case 2: {
				ComponentName componentName = (ComponentName) first;
				MeasurementServiceConnection connection = (MeasurementServiceConnection) second;
				
				AppMeasurementService client = connection.client;
				client.checkOnWorkerThread();
				// This acts only while a service is still held, so a repeated disconnect does
				// nothing. Otherwise it clears the service, logs, and calls ensureConnected.
				if (client.service != null) {
					client.service = null;
					client.getLog().verbose.logValue(componentName, "Disconnected from device MeasurementService");
					client.checkOnWorkerThread();
					client.ensureConnected();
				}

				break;
			}

			case 3: {
				// The null check and the call both happen under the listener's lock, so no thread
				// holding that lock can change listener between them.
				synchronized (((TaskCompletionListener) second).lock) {
					if (((TaskCompletionListener) second).listener != null) {
						((TaskCompletionListener) second).listener.onSuccess(((TaskResult) first).getResult());
					}
				}

				break;
			}

			case 5: {
				// ForwardingCompleteListener's callback, checked and called under its lock like kind 3.
				synchronized (((ForwardingCompleteListener) first).lock) {
					if (((ForwardingCompleteListener) first).callback != null) ((ForwardingCompleteListener) first).callback.onCanceled();
				}

				break;
			}

			case 4: {
				// Only checks that the delegate is not null.
				((WearableResponder) second).delegate.getClass();

				break;
			}
		}
    }
}
