package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

/** Pointer guidance by speech (the "new help"): TextToSpeech says the distance and the turn to the target. */
public final class RouteNavigator {
    public static final String TAG = "RouteNavigator";
    public final Activity activity;
    public final Context context;
    public final SharedPreferences preferences;
    /** Told on the UI thread whether the speech engine speaks the chosen language. */
    public final Consumer<? super Boolean> listener;
    /** Runs when the end-point prompt has been read. */
    public final Runnable onReadDone;
    public Runnable afterInstallRequest;
    public TextToSpeech textToSpeech;
    public boolean ready;
    public final TaskSet tasks = new TaskSet();
    public androidx.appcompat.app.d dialog;
    public boolean enabled;
    public boolean shortHelp;
    public boolean english;
    public boolean isNavigating;
    public int step;
    public int interval;
    public int finishDistance;
    public float voiceSpeed;
    public Location lastPoint;
    public Location endPoint;
    public double distanceToEnd;
    public StringBuilder textToRead = new StringBuilder();
    public long lastAnnounceTime;

    public RouteNavigator(Activity activity, Consumer<? super Boolean> listener, Runnable onReadDone) {
        this.activity = activity;
        this.context = activity;
        this.listener = listener;
        this.onReadDone = onReadDone;
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        enabled = preferences.getBoolean("pref_sound_help_switch", false);
        shortHelp = preferences.getBoolean("pref_short_help", false);
        step = Integer.parseInt(preferences.getString("pref_step_sound_help", "20"));
        interval = Integer.parseInt(preferences.getString("pref_pause_sound_help", "20"));
        voiceSpeed = preferences.getFloat("PREF_VOICE_SPEED", 1.0f);
        finishDistance = preferences.getInt("PREF_OFF_DISTANCE", 10);
        english = isEnglish(activity);
    }

    /** PREF_LANG, or, when unset, English unless the device speaks a language of the Russian prompts. */
    public static boolean isEnglish(Context context) {
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString("PREF_LANG", null);
        if (lang != null) return "en".equals(lang);
        return !Arrays.asList("ru", "uk", "be", "kk", "ka", "uz", "ky").contains(Locale.getDefault().getLanguage());
    }

    /** True when the Russian prompts (and recorded Russian clips) are used. */
    public static boolean isSupported(Context context) {
        return !isEnglish(context);
    }

    /** Starts the speech engine once; the listener hears whether the language is available. */
    public final synchronized void prepare() {
        if (textToSpeech != null) return;
        // The answer is handled on the main looper, after the engine field is set (an engine can answer at once).
        textToSpeech = new TextToSpeech(context, status -> new Handler(Looper.getMainLooper()).post(() -> onInit(status)));
    }

    public final void onInit(int status) {
        boolean ok = false;
        synchronized (this) {
            if (textToSpeech != null && status == TextToSpeech.SUCCESS) {
                ok = applyLanguage() >= 0;
                textToSpeech.setSpeechRate(voiceSpeed);
                ready = true;
            }
        }
        activity.runOnUiThread(new OwnerRunnable(this, ok));
    }

    public final int applyLanguage() {
        return textToSpeech.setLanguage(english ? Locale.ENGLISH : new Locale("ru"));
    }

    public final void setEnglish(boolean english) {
        this.english = english;
        if (textToSpeech != null && ready) applyLanguage();
    }

    /** Spinner of the settings dialog: position 0 is English. */
    public final void onOptionChanged(boolean english) {
        setEnglish(english);
        preferences.edit().putString("PREF_LANG", english ? "en" : "ru").apply();
    }

    /** The sound button: speech on or off. */
    public final void toggle(View button) {
        enabled = !enabled;
        preferences.edit().putBoolean("pref_sound_help_switch", enabled).apply();
        button.setAlpha(enabled ? 1.0f : 0.5f);
        if (!enabled && textToSpeech != null) textToSpeech.stop();
    }

    public final void speak(HashMap<String, String> params) {
        if (!enabled || textToSpeech == null) return;
        textToSpeech.speak(textToRead.toString(), TextToSpeech.QUEUE_FLUSH, params);
    }

    /** The target is reached: guidance ends after the end prompt. */
    public final void onNearEndPoint(int meters) {
        Log.d(TAG, "onNearEndPoint: " + meters);
        isNavigating = false;
    }

    /** Says the distance left and, when azimuth is given, the turn (positive = left). */
    public final void announceAzimuth(Integer azimuth, boolean first) {
        int meters = (int) Math.round(distanceToEnd * 1000);
        StringBuilder text = new StringBuilder();
        if (!shortHelp) text.append(english ? "Distance to the point " : "До точки ");
        if (meters >= 1000) {
            text.append(meters / 1000).append(english ? " kilometers " : " километров ");
            meters %= 1000;
        }
        if (meters > 0 || text.length() == 0) text.append(meters).append(english ? " meters" : " метров");
        if (azimuth != null) {
            if (azimuth == 0) {
                text.append(english ? ". Go straight" : ". Прямо");
            } else {
                text.append(english ? (azimuth > 0 ? ". Turn left " : ". Turn right ") : (azimuth > 0 ? ". Налево " : ". Направо "))
                        .append(Math.abs(azimuth)).append(english ? " degrees" : " градусов");
            }
        }
        textToRead = text;
        HashMap<String, String> params = new HashMap<>();
        params.put("utteranceId", first ? "start" : "azimuth");
        speak(params);
    }

    public final synchronized void release() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        ready = false;
        isNavigating = false;
        tasks.clear();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** A seek bar of the settings dialog that hands its progress to an action. */
    public static class SeekListener implements SeekBar.OnSeekBarChangeListener {
        public final Consumer<Integer> action;

        public SeekListener(Consumer<Integer> action) {
            this.action = action;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) action.accept(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
