/*
 * Processes one new location fix for a RouteNavigator when run as a Callable. It updates the
 * distance to the end point and, only while navigating, makes at most one announcement. Near the
 * finish it speaks an end-point prompt tagged "fin". Very close to the end it repeats the
 * direction at most every ten seconds. Otherwise, once the user has moved a full step and the
 * interval has passed, it announces the turn angle. The navigator's lastPoint and lastAnnounceTime
 * are shared state that this task reads and moves forward.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.util.Log;

import com.pellafen.susanin.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class SetCurrentPointTask implements Callable<Object> {

    public final RouteNavigator navigator;
    public final Location location;

    public SetCurrentPointTask(final RouteNavigator navigator, final Location location) {
        this.navigator = navigator;
        this.location = location;
    }

    @Override
    public Object call() {
        Log.d(RouteNavigator.TAG, "setCurrentPoint: ");
        // Distance in kilometres from lastPoint; since lastPoint only advances after an
        // announcement while navigating, this value grows across fixes until it reaches a step.
        final double localeDistance = navigator.lastPoint.distanceTo(location) / 1000.0F;
        // Remaining distance in kilometres, rounded half-up to three decimals (whole metres), e.g.
        // 1234.56 m gives 1.235.
        navigator.distanceToEnd = new BigDecimal(location.distanceTo(navigator.endPoint)/ 1000).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        final boolean isNavigating = navigator.isNavigating;
        if(isNavigating) {
            // Reset on every navigating fix, before any branch appends to it.
            navigator.textToRead = new StringBuilder();
                // interval is multiplied by 1000 to give milliseconds; no regular
                // announcement is made before this time.
                final long watershedTime = navigator.lastAnnounceTime + navigator.interval * 1000;
                Log.d(RouteNavigator.TAG, "setCurrentPoint: distance " + navigator.distanceToEnd +" finishDistance "+ (float) navigator.finishDistance/ 1000);
                Log.d(RouteNavigator.TAG, "setCurrentPoint: localeDistance " + localeDistance + " step / 1000 " + (float) navigator.step/ 1000 );
                // finishDistance is in metres, so it is scaled to kilometres before comparing.
                if (navigator.distanceToEnd < navigator.finishDistance / 1000.0F) {
                    // Passes the remaining distance back in whole metres, e.g. 0.042 km becomes
                    // 42.
                    navigator.onNearEndPoint((int)(navigator.distanceToEnd *1000));
                    Log.d(RouteNavigator.TAG, "setEndPointTextToTextRead: ");
                    // Two flags pick the prompt: shortHelp chooses short or long text, and english
                    // chooses the English or Russian resource.
                    navigator.textToRead.append(navigator.shortHelp ?
                        (navigator.english ? navigator.context.getString(R.string.eng_you_near_endpoint_short_prompt)
                            : navigator.context.getString(R.string.rus_you_near_endpoint_short_prompt))
                        : (navigator.english ? navigator.context.getString(R.string.eng_you_near_endpoint_long_prompt)
                        : navigator.context.getString(R.string.rus_you_near_endpoint_long_prompt)));
                    // API 15 and later use the progress listener; older releases fall back to the
                    // deprecated completion listener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        ResourceSpeechHelper.setUtteranceListener(navigator.textToSpeech, new TtsProgressListener(navigator));
                    } else {
                        //noinspection deprecation
                        navigator.textToSpeech.setOnUtteranceCompletedListener(new LegacyUtteranceListener(navigator));
                    }
                    final HashMap<String, String> ttsParams = new HashMap<>();
                    // Tags the utterance with the id "fin" for the listeners set above.
                    ttsParams.put("utteranceId", "fin");
                    // Skipped while speech is playing, so later fixes inside the finish radius do
                    // not interrupt it; the prompt is rebuilt and tried again on the next fix.
                    if (!navigator.textToSpeech.isSpeaking()) {
                        navigator.speak(ttsParams);
                    }
                } else if (navigator.distanceToEnd < 0.023 && (navigator.lastAnnounceTime + 10000L) < System.currentTimeMillis()) {
                    // Within 23 m of the end, the direction is repeated at most every 10 seconds,
                    // with null instead of an angle.
                    navigator.announceAzimuth(null, false);
                    navigator.lastAnnounceTime = System.currentTimeMillis();
                    navigator.lastPoint = location;
                } else if (localeDistance >= (float) navigator.step / 1000 && (System.currentTimeMillis() > watershedTime)) {
                    // A regular announcement needs both a move of at least step metres since
                    // lastPoint and the interval to have elapsed.
                    Log.d(RouteNavigator.TAG, "calculateAzimuth: ");
                    // Turn angle is the travel bearing minus the bearing to the end, e.g. travel
                    // 350 and target 10 gives 340, which is normalised below to -20.
                    int azimuth = (int) navigator.lastPoint.bearingTo(location)
                        - (int) location.bearingTo(navigator.endPoint);
                    // keep the azimuth within -180..180 degrees
                    if (azimuth > 180) {
                        azimuth -= 360;
                    } else if (azimuth < -180) {
                        azimuth += 360;
                    }
                    navigator.announceAzimuth(azimuth, false);
                    navigator.lastAnnounceTime = System.currentTimeMillis();
                    navigator.lastPoint = location;
                }
        } else {
            // When not navigating, lastPoint follows the user, so the first step is measured from
            // the latest fix.
            navigator.lastPoint = location;
        }

        return TaskResults.of(0);
    }
}
