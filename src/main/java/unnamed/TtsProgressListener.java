/*
 * Relays text-to-speech progress to the owning RouteNavigator. When an utterance finishes or
 * fails, the navigator's onReadDone callback is read at that moment and posted to the activity's
 * UI thread; start is only logged. Errors take the same path as completion, so code waiting on the
 * callback still continues.
 */
package unnamed;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final RouteNavigator host;

    public TtsProgressListener(RouteNavigator navigator) {
        this.host = navigator;
    }

    @Override
    public final void onDone(String utteranceId) {
        Log.d(RouteNavigator.TAG, "setEndPointTextToTextRead onDone: ");
        RouteNavigator navigator = this.host;
        Runnable callback = navigator.onReadDone;
        if (callback != null) {
            // The progress callbacks can arrive off the main thread, so the callback is handed to
            // runOnUiThread instead of being run directly.
            navigator.activity.runOnUiThread(callback);
        }
    }

    @Override
    public final void onError(String utteranceId) {
        Log.d(RouteNavigator.TAG, "setEndPointTextToTextRead onError: ");
        RouteNavigator navigator = this.host;
        Runnable callback = navigator.onReadDone;
        if (callback != null) {
            navigator.activity.runOnUiThread(callback);
        }
    }

    @Override
    public final void onStart(String utteranceId) {
        Log.d(RouteNavigator.TAG, "setEndPointTextToTextRead onStart: ");
    }
}
