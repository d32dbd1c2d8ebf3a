package unnamed;

import android.speech.tts.TextToSpeech;

/** Before API 15: runs the navigator's onReadDone on the UI thread when an utterance is done. */
@SuppressWarnings("deprecation")
public final class LegacyUtteranceListener implements TextToSpeech.OnUtteranceCompletedListener {
    public final RouteNavigator navigator;

    public LegacyUtteranceListener(RouteNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {
        if (navigator.onReadDone != null) navigator.activity.runOnUiThread(navigator.onReadDone);
    }
}
