package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import com.pellafen.susanin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/** Pointer guidance by speech: the start distance, a turn, and the end prompt near the point. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpeechGuidanceTest {
    static Location at(double lat, double lon) {
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lon);
        return l;
    }

    @Test
    public void speaksDistanceTurnAndEndPrompt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("pref_sound_help_switch", true).putString("PREF_LANG", "en")
                .putString("pref_step_sound_help", "20").putString("pref_pause_sound_help", "0").apply();
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        AtomicReference<Boolean> languageOk = new AtomicReference<>();
        boolean[] readDone = {false};
        RouteNavigator navigator = new RouteNavigator(activity, languageOk::set, () -> readDone[0] = true);
        navigator.prepare();
        shadowOf(Looper.getMainLooper()).idle();
        if (!navigator.ready) shadowOf(navigator.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(navigator.ready);

        Location target = at(55.0100, 37.0);   // about 1112 m north of the start
        new StartRouteTask(navigator, target, at(55.0, 37.0)).call();
        String first = shadowOf(navigator.textToSpeech).getLastSpokenText();
        assertTrue(first, first.startsWith("Distance to the point 1 kilometers 11"));

        // Moving east 200 m while the point lies north: a left turn is announced.
        navigator.lastAnnounceTime = 0;
        new SetCurrentPointTask(navigator, at(55.0, 37.00313)).call();
        String turn = shadowOf(navigator.textToSpeech).getLastSpokenText();
        assertTrue(turn, turn.contains("Turn left"));

        // Within the finish distance (10 m) the end prompt is spoken and guidance ends.
        new SetCurrentPointTask(navigator, at(55.00995, 37.0)).call();
        assertEquals(activity.getString(R.string.eng_you_near_endpoint_long_prompt), shadowOf(navigator.textToSpeech).getLastSpokenText());
        assertTrue(!navigator.isNavigating);
    }
}
