/*
 * Runs one of several deferred actions chosen by kind. One constructor takes a host object; the
 * other takes a StoreAccessor target plus a timestamp. Kind 8 scrolls a points list to a saved
 * position, and kind 0 records the timestamp on an EventScheduler. Kind 1 resets analytics state,
 * and any other kind handles an activity pause on a SessionState. Each case casts target or host
 * to the type it needs, so the constructor used and the kind must match.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {

    public final StoreAccessor target;
    public final long timestamp;
    public final int kind;
    /** Kind 8 (R8 merged the app's runnable here): the points list scrolls back to the item the map was opened from. */
    public final Object host;

    public TaskRunnable(int kind, Object host) {
        this.kind = kind;
        this.host = host;
        this.target = null;
        this.timestamp = 0;
    }

    public TaskRunnable(final StoreAccessor target, final long timestamp, final int kind) {
        this.host = null;
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                androidx.fragment.app.l list = (androidx.fragment.app.l) host;
                // Position falls back to 0 when j is null, and no scroll happens for 0 or less.
                int position = list.j == null ? 0 : list.j.getInt("LIST_POSITION_KEY");
                // view stays null when K is null, which also blocks the scroll below.
                android.view.View view = list.K == null ? null : list.K.findViewById(com.pellafen.susanin.R.id.listPoints);
                if (position > 0 && view instanceof androidx.recyclerview.widget.RecyclerView) ((androidx.recyclerview.widget.RecyclerView) view).c0(position);
                break;
            }
            case 0:{
                ((EventScheduler) target).recordTime(timestamp);
                break;
            }
            case 1: {
                final MeasurementService measurementService = (MeasurementService)target;
                // Thread, initialisation and readiness are checked before any state is touched.
                measurementService.checkOnWorkerThread();
                measurementService.checkInitialized();
                measurementService.checkReady();
                measurementService.logger().verbose.log("Resetting analytics data (FE)");
                final SessionState sessionState = measurementService.sessionState();
                sessionState.checkOnWorkerThread();
                // Stopping both timers and clearing the resume time means a later pause adds no
                // engagement time until a new resume time is set.
                sessionState.sessionTimer.cancel();
                sessionState.engagementTimer.cancel();
                sessionState.resumeTime = 0L;
                sessionState.lastPauseTime = 0L;
                final FeatureFlags flags = measurementService.flags();
                final AppInfo appInfo = measurementService.appInfo();
                appInfo.checkReady();
                // The reset time is stored only when RESET_FLAG is on for this app id.
                if (flags.isFlagEnabled(appInfo.appId, FeatureFlags.RESET_FLAG)) {
                    measurementService.prefs().resetTime.set(timestamp);
                }
                final boolean enabled = ((MeasurementRuntime) measurementService.runtime).isEnabled();
                // Outside service mode, the disabled preference mirrors the runtime's enabled
                // state.
                if (!measurementService.flags().isServiceMode()) {
                    measurementService.prefs().setDisabled(!enabled);
                }
                final AppMeasurementService service = measurementService.service();
                service.checkOnWorkerThread();
                service.checkInitialized();
                service.checkReady();
                // The state is captured before onResetStarted and the local database wipe, then
                // handed to the queued ClearTask.
                final ConsentState state = service.buildState(false);
                service.onResetStarted();
                final BatchOverflow localStore = service.localStore();
                localStore.resetDatabase();
                service.enqueue(new ClearTask(4, service, state));
                // Set after the clear task is queued, from the enabled value read earlier.
                measurementService.disabled = !enabled;
                // A second task is queued on a freshly fetched service, with its own state and an
                // empty AtomicReference.
                final AppMeasurementService resetService = ((MeasurementService)target).service();
                final AtomicReference<String> atomicReference = new AtomicReference<String>();
                resetService.checkOnWorkerThread();
                resetService.checkReady();
                final ConsentState resetState = resetService.buildState(false);
                resetService.enqueue(new ResetRunnable(resetService, atomicReference, resetState, 1));
                break;
            }
            default: {
                final SessionState sessionState = (SessionState)target;
                final long timestamp = this.timestamp;
                sessionState.checkOnWorkerThread();
                // Pending work is cancelled before the pause is recorded.
                sessionState.cancelPending();
                final FeatureFlags flags = sessionState.flags();
                final AppInfo appInfo = sessionState.appInfo();
                appInfo.checkReady();
                final String appId = appInfo.appId;
                // The paused flag is stored only when PAUSE_FLAG is on for this app id.
                if (flags.isFlagEnabled(appId, FeatureFlags.PAUSE_FLAG)) {
                    sessionState.prefs().activityPaused.set(true);
                }
                sessionState.sessionTimer.cancel();
                sessionState.engagementTimer.cancel();
                sessionState.logger().debug.log(timestamp, "Activity paused, time");
                // Engagement time accumulates only when a resume time is set, e.g. resume at 1000,
                // pause at 4000 and stored 500 gives 3500.
                if (sessionState.resumeTime != 0L) {
                    final TimeTracker engagementTime = sessionState.prefs().engagementTime;
                    final long stored = sessionState.prefs().engagementTime.get();
                    engagementTime.set(timestamp - sessionState.resumeTime + stored);
                    break;
                }
                break;
            }
        }
    }
}
