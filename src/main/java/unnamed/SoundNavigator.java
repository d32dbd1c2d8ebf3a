/*
 * Speaks navigation hints toward a destination by chaining prerecorded clips: a lead-in, the
 * distance split into hundreds, tens and units, a unit word, and a turn direction with its angle.
 * setCurrentPoint handles each location update. It uses state kept in SoundQueue (players,
 * countPlayer, lastTime, currentSpeed) to skip updates while clips are pending, and to space
 * announcements by distance moved and time passed. speakDirections builds the clip list, and
 * createNumberSound maps each number part to one clip. The constructor loads the spacing
 * preferences and schedules a first announcement two seconds later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.pellafen.susanin.R;

import java.util.ArrayList;

public final class SoundNavigator extends SoundQueue {

    public Context context;

    /**
     * When false, setCurrentPoint still advances lastLocation and lastTime but speaks nothing.
     */
    public boolean enabled;

    public Location lastLocation;
    public Location destination;
    /**
     * These are static, so all instances share them, and each constructor call overwrites them
     * from the preferences.
     */
    public static int stepDistance;
    public static int pauseDuration;
    /**
     * Both start at 20 in the constructor and are replaced by stepDistance and pauseDuration after
     * the first full announcement.
     */
    public static int distanceThreshold;
    public static int pauseThreshold;
    public boolean shortHelp;

    /**
     * Fills players and plays them if isReady allows. With a null previous, only the distance in
     * meters is spoken. Otherwise it speaks kilometers, leftover meters and the turn needed,
     * comparing the heading from previous to current with the bearing from current to target.
     */
    public final void speakDirections(Location previous, Location current, Location target, int distance) {
        int spokenUnits = 0;
        if (previous == null) {
            // Splits distance into digits: 347 gives tensTotal 34, units 7, hundredsTotal 3, tens
            // 40 and hundreds 300. setCurrentPoint reaches this branch only with distance below
            // 30.
            int tensTotal = distance / 10;
            int units = distance - tensTotal * 10;
            int hundredsTotal = distance / 100;
            int tens = (tensTotal - hundredsTotal * 10) * 10;
            int hundreds = (hundredsTotal - distance / 1000 * 10) * 100;
            // numbers from 10 to 19 are spoken as a single recording
            if (tens == 10) {
                // For 815, tens is 10 and units is 5, so tens becomes 15 and spokenUnits stays 0,
                // giving the clips 800 and 15.
                tens += units;
            } else {
                spokenUnits = units;
            }
            // A new list is built on each call, replacing the one SoundQueue holds rather than
            // adding to it.
            players = new ArrayList<>();
            // The do_tochki lead-in is left out when short help is on; the same rule applies in
            // the direction path.
            if (!this.shortHelp) {
                players.add(MediaPlayer.create(this.context, R.raw.do_tochki));
            }
            if (hundreds > 0) {
                players.add(createNumberSound(hundreds));
            }
            if (tens > 0) {
                players.add(createNumberSound(tens));
            }
            if (spokenUnits > 0) {
                players.add(createNumberSound(spokenUnits));
            }
            players.add(MediaPlayer.create(this.context, R.raw.metrov));
            if (isReady(players)) {
                play(players);
            }
            return;
        }

        // The heading of travel is compared with the bearing to the target; a positive difference
        // means the target lies to the left.
        int bearingToLast = (int) previous.bearingTo(current);
        int bearingToEnd = (int) current.bearingTo(target);
        int degrees = bearingToLast - bearingToEnd;
        LogHelper.logWithValue(new StringBuilder().append("asimutToLast = ").append(bearingToLast).append(" asimutToEnd = ").append(bearingToEnd)
                .append(" deegressToEnd = "), degrees, "SOUND_H");
        // bearingTo returns values in -180..180, so the difference lies in -360..360, and these
        // steps fold it into -180..180. A heading of 170 and a target bearing of -170 give 340,
        // which folds to -20: a right turn of 20.
        if (degrees > 180) {
            degrees -= 360;
        }
        if (degrees < -180) {
            degrees += 360;
        }
        Log.d("SOUND_H", "asimut2 = " + degrees);
        players = new ArrayList<>();
        if (!this.shortHelp) {
            players.add(MediaPlayer.create(this.context, R.raw.do_tochki));
        }
        // 12345 m gives kilometers 12, with kmTensTotal 1 and kmUnits 2. kmTens is 10, so it
        // becomes 12 and kmUnits becomes 0, spoken as "12 km".
        int kilometers = distance / 1000;
        if (kilometers > 0) {
            int kmTensTotal = kilometers / 10;
            int kmUnits = kilometers - kmTensTotal * 10;
            int kmHundredsTotal = kilometers / 100;
            int kmTens = (kmTensTotal - kmHundredsTotal * 10) * 10;
            int kmHundreds = (kmHundredsTotal - kilometers / 1000 * 10) * 100;
            if (kmTens == 10) {
                kmTens += kmUnits;
                kmUnits = 0;
            }
            if (kmHundreds > 0) {
                players.add(createNumberSound(kmHundreds));
            }
            if (kmTens > 0) {
                players.add(createNumberSound(kmTens));
            }
            if (kmUnits > 0) {
                players.add(createNumberSound(kmUnits));
            }
            players.add(MediaPlayer.create(this.context, R.raw.km));
        }
        // meters left over after the whole kilometers
        if ((double) distance / 1000.0 - kilometers > 0.0) {
            int tensTotal = distance / 10;
            int units = distance - tensTotal * 10;
            int hundredsTotal = distance / 100;
            int tens = (tensTotal - hundredsTotal * 10) * 10;
            // Subtracting kilometers * 10 drops the kilometer digits, so only the hundreds of
            // meters remain.
            int hundreds = (hundredsTotal - kilometers * 10) * 100;
            if (tens == 10) {
                tens += units;
                units = 0;
            }
            if (hundreds > 0) {
                players.add(createNumberSound(hundreds));
            }
            if (tens > 0) {
                players.add(createNumberSound(tens));
            }
            if (units > 0) {
                players.add(createNumberSound(units));
            }
            players.add(MediaPlayer.create(this.context, R.raw.metrov));
        }
        if (degrees == 0) {
            players.add(MediaPlayer.create(this.context, R.raw.go_straight));
        } else {
            // Positive angles play get_left_to. Negative ones play get_right_to and are made
            // positive before they are spoken.
            if (degrees > 0) {
                players.add(MediaPlayer.create(this.context, R.raw.get_left_to));
            } else {
                players.add(MediaPlayer.create(this.context, R.raw.get_right_to));
                degrees = -degrees;
            }
            Log.d("SOUND_H", "asimut3 = " + degrees);
            // After folding the angle is at most 180, and 180 splits into degHundreds 100 and
            // degTens 80 with no units.
            int degTensTotal = degrees / 10;
            int degUnits = degrees - degTensTotal * 10;
            int degHundredsTotal = degrees / 100;
            int degTens = (degTensTotal - degHundredsTotal * 10) * 10;
            int degHundreds = (degHundredsTotal - degrees / 1000 * 10) * 100;
            // spokenUnits is still 0 from the start of the method, so an angle from 10 to 19, such
            // as 15, speaks only the combined 15 clip.
            if (degTens == 10) {
                degTens += degUnits;
            } else {
                spokenUnits = degUnits;
            }
            LogHelper.logWithValue(new StringBuilder().append("unitsD = ").append(spokenUnits).append(" tensD = ").append(degTens)
                    .append(" hundredsD = "), degHundreds, "SOUND_H");
            if (degHundreds > 0) {
                players.add(createNumberSound(degHundreds));
            }
            if (degTens > 0) {
                players.add(createNumberSound(degTens));
            }
            if (spokenUnits > 0) {
                players.add(createNumberSound(spokenUnits));
            }
            players.add(MediaPlayer.create(this.context, R.raw.degress));
        }
        if (isReady(players)) {
            play(players);
        }
    }

    /**
     * Preference values are stored as strings; a non-numeric value makes Integer.parseInt throw,
     * and construction fails. lastTime starts at now, so the time gates in setCurrentPoint count
     * from construction.
     */
    public SoundNavigator(Activity activity, Location lastLocation, Location destination) {
        this.context = activity;
        this.destination = destination;
        this.lastLocation = lastLocation;
        this.enabled = true;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        stepDistance = Integer.parseInt(defaultSharedPreferences.getString("pref_step_sound_help", "20"));
        pauseDuration = Integer.parseInt(defaultSharedPreferences.getString("pref_pause_sound_help", "20"));
        this.shortHelp = defaultSharedPreferences.getBoolean("pref_short_help", false);
        distanceThreshold = 20;
        pauseThreshold = 20;
        lastTime = System.currentTimeMillis();
        // Handler() binds to the creating thread's Looper, so InitialSoundTask runs on that thread
        // two seconds later.
        new Handler().postDelayed(new InitialSoundTask(this), 2000);
    }

    @Override
    public final void setCurrentPoint(Location location, int distance) {
        // Ignores the update while countPlayer shows a clip in progress or the current players are
        // not ready, leaving lastLocation and lastTime untouched.
        if (countPlayer >= 1 || !isReady(players)) {
            return;
        }

        currentSpeed = distance;
        // A full announcement needs all three: haversine movement from lastLocation above
        // distanceThreshold, more than 30 to go, and more than pauseThreshold seconds since
        // lastTime.
        if (GeoUtils.haversineDistance(new Double[]{lastLocation.getLatitude(), lastLocation.getLongitude()}, new Double[]{location.getLatitude(), location.getLongitude()}) <= distanceThreshold || distance <= 30 || System.currentTimeMillis() <= lastTime + (pauseThreshold * 1000)) {
            // Otherwise only the distance-only announcement can happen, and only when distance is
            // below 30 and more than 5 s have passed; exactly 30 returns here. Returning keeps
            // lastLocation, so movement keeps adding up toward the threshold.
            if (distance >= 30 || System.currentTimeMillis() <= lastTime + 5000) {
                return;
            }
            if (enabled) {
                speakDirections(null, location, destination, distance);
            }

        } else {
            // After the first full announcement, spacing switches from the initial 20 and 20 to
            // the preference values.
            distanceThreshold = stepDistance;
            pauseThreshold = pauseDuration;

            if (enabled) {
                speakDirections(lastLocation, location, destination, distance);
            }
        }
        // Reached after either announcement path, even when disabled, so the next gates measure
        // from this point and time.
        lastLocation = location;
        lastTime = System.currentTimeMillis();
    }

    @Override
    public final void setShortHelp(boolean shortHelp) {
        this.shortHelp = shortHelp;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    /**
     * Maps one number part to its clip: 1 to 20 one by one, tens 30 to 90 and hundreds 100 to 900.
     * The splits in speakDirections produce only these values. Any other number gets the myau
     * clip.
     */
    public final MediaPlayer createNumberSound(int number) {
        int resId;
        switch (number) {
            case 1: {
                resId = R.raw.s1;
                break;
            }
            case 2: {
                resId = R.raw.s2;
                break;
            }
            case 3: {
                resId = R.raw.s3;
                break;
            }
            case 4: {
                resId = R.raw.s4;
                break;
            }
            case 5: {
                resId = R.raw.s5;
                break;
            }
            case 6: {
                resId = R.raw.s6;
                break;
            }
            case 7: {
                resId = R.raw.s7;
                break;
            }
            case 8: {
                resId = R.raw.s8;
                break;
            }
            case 9: {
                resId = R.raw.s9;
                break;
            }
            case 10: {
                resId = R.raw.s10;
                break;
            }
            case 11: {
                resId = R.raw.s11;
                break;
            }
            case 12: {
                resId = R.raw.s12;
                break;
            }
            case 13: {
                resId = R.raw.s13;
                break;
            }
            case 14: {
                resId = R.raw.s14;
                break;
            }
            case 15: {
                resId = R.raw.s15;
                break;
            }
            case 16: {
                resId = R.raw.s16;
                break;
            }
            case 17: {
                resId = R.raw.s17;
                break;
            }
            case 18: {
                resId = R.raw.s18;
                break;
            }
            case 19: {
                resId = R.raw.s19;
                break;
            }
            case 20: {
                resId = R.raw.s20;
                break;
            }
            case 30: {
                resId = R.raw.s30;
                break;
            }
            case 40: {
                resId = R.raw.s40;
                break;
            }
            case 50: {
                resId = R.raw.s50;
                break;
            }
            case 60: {
                resId = R.raw.s60;
                break;
            }
            case 70: {
                resId = R.raw.s70;
                break;
            }
            case 80: {
                resId = R.raw.s80;
                break;
            }
            case 90: {
                resId = R.raw.s90;
                break;
            }
            case 100: {
                resId = R.raw.s100;
                break;
            }
            case 200: {
                resId = R.raw.s200;
                break;
            }
            case 300: {
                resId = R.raw.s300;
                break;
            }
            case 400: {
                resId = R.raw.s400;
                break;
            }
            case 500: {
                resId = R.raw.s500;
                break;
            }
            case 600: {
                resId = R.raw.s600;
                break;
            }
            case 700: {
                resId = R.raw.s700;
                break;
            }
            case 800: {
                resId = R.raw.s800;
                break;
            }
            case 900: {
                resId = R.raw.s900;
                break;
            }
            default: {
                resId = R.raw.myau;
                break;
            }
        }
        return MediaPlayer.create(this.context, resId);
    }
}
