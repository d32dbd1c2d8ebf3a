/*
 * Static pass-throughs that forward a density-specific drawable lookup to Resources and register
 * an utterance progress listener on a TextToSpeech instance.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.speech.tts.TextToSpeech;

public final class ResourceSpeechHelper {
    public static Drawable getDrawableForDensity(
            final int id, final int density, final Resources res) {
        return res.getDrawableForDensity(id, density);
    }

    public static void setUtteranceListener(
            final TextToSpeech textToSpeech, final TtsProgressListener listener) {
        textToSpeech.setOnUtteranceProgressListener(listener);
    }
}
