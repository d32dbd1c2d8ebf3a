/*
 * Records a screen transition for its owner tracker. For fragments, it may first end the owner's
 * current screen. When the screen changed, it logs a "_vs" event carrying the new and previous
 * screen parameters. It then stores the new screen as current and hands it to the measurement
 * service client as ServiceTask kind 3. All state is read and written through the owner, and
 * logging checks the worker thread first.
 */
package unnamed;

import android.os.Bundle;

public final class ScreenTrackingTask implements Runnable {
    public final ScreenTracker owner;
    public final boolean isFragment;
    public final ScreenInfo last;
    public final ScreenInfo newNameAndClass;

    @Override
    public final void run() {
        FeatureFlags flags = owner.getFeatureFlags();
        AppInfo appInfo = owner.getAppInfo();
        appInfo.checkInitialized();
        boolean enabled = flags.isEnabled(appInfo.appId);
        boolean endedPrevious;
        // For a fragment with a current screen, that screen is ended in both branches; the flag
        // decides only whether endedPrevious is recorded for the duration parameter below.
        if (enabled) {
            endedPrevious = isFragment && owner.currentEvent != null;
            if (endedPrevious) {
                ScreenTracker.endScreen(owner, owner.currentEvent, true);
            }
        } else {
            if (isFragment) {
                ScreenInfo current = owner.currentEvent;
                if (current != null) {
                    ScreenTracker.endScreen(owner, current, true);
                }
            }
            endedPrevious = false;
        }

        // Only log when the screen actually changed
        boolean changed;
        // Screens differ when id, category or name differs: the same name and category with ids 5
        // and 6 count as a change, and with no previous screen every run counts as a change.
        if (last != null) {
            changed = last.id != newNameAndClass.id
                    || !MeasurementUtils.safeEquals(last.category, newNameAndClass.category)
                    || !MeasurementUtils.safeEquals(last.name, newNameAndClass.name);
        } else {
            changed = true;
        }

        if (changed) {
            // Bundle params for the logged event
            Bundle params = new Bundle();
            ScreenTracker.addScreenParams(newNameAndClass, params, true);
            if (last != null) {
                // The previous screen is added as _pn only when it has a name, and always as _pc
                // and _pi.
                if (last.name != null) params.putString("_pn", last.name);
                params.putString("_pc", last.category);
                params.putLong("_pi", last.id);
            }

            FeatureFlags currentFlags = owner.getFeatureFlags();
            AppInfo currentAppInfo = owner.getAppInfo();
            currentAppInfo.checkInitialized();
            // The flag is read again here, and a duration is added only when a screen was ended
            // above and the elapsed time is positive.
            if (currentFlags.isEnabled(currentAppInfo.appId) && endedPrevious) {
                long duration = owner.getTimer().getElapsed();
                if (duration > 0L) {
                    owner.getEventHelper().addTimeParam(params, duration);
                }
            }

            // Log the screen view event
            MeasurementService measurementService = owner.getMeasurementService();
            measurementService.checkReady();
            measurementService.checkOnWorkerThread();
            measurementService.logEvent(System.currentTimeMillis(), params, "_vs");
        }
        // currentEvent is updated and the service task is queued even when no event was logged.
        owner.currentEvent = newNameAndClass;
        AppMeasurementServiceClient serviceClient = owner.getAppMeasurementService();
        serviceClient.checkOnWorkerThread();
        serviceClient.checkInitialized();
        serviceClient.runOnService(new ServiceTask(3, serviceClient, newNameAndClass));
    }

    public ScreenTrackingTask(ScreenTracker owner, boolean isFragment, ScreenInfo last, ScreenInfo newNameAndClass) {
        this.owner = owner;
        this.isFragment = isFragment;
        this.last = last;
        this.newNameAndClass = newNameAndClass;
    }
}
