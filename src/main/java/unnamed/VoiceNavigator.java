/*
 * Voice guidance toward a destination, built as a fresh list of MediaPlayer clips in the shared
 * SoundQueue.players list and played if SoundQueue.isReady accepts it. setCurrentPoint decides
 * when to speak from the distance moved since the last spoken position, the remaining distance
 * passed in and the time since lastTime. announceDirections then assembles either a distance-only
 * message or a distance-plus-turn message, spelling numbers out of clips from createNumberPlayer
 * and addKilometres. The constructor loads preferences and schedules a DelayedStart two seconds
 * later.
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

public final class VoiceNavigator extends SoundQueue {
    /**
     * Static, so every instance shares it and each constructor call resets it to 20. After the
     * first turn announcement it takes the step preference value.
     */
    public static int distanceThreshold;
    /**
     * Minimum seconds between turn announcements, compared against lastTime in milliseconds, hence
     * the * 1000.
     */
    public static int pauseSeconds;
    public Context context;
    public Location previousLocation;
    public Location endLocation;
    /**
     * Parsed from string preferences that default to "20". A stored value that is not an integer
     * makes Integer.parseInt throw NumberFormatException in the constructor.
     */
    public static int stepSoundHelp;
    public static int pauseSoundHelp;
    /**
     * When true, every announcement leaves out the leading distance_to_point clip.
     */
    public boolean shortHelp;
    /**
     * Gates only the announceDirections calls; setCurrentPoint keeps updating previousLocation and
     * lastTime while this is false.
     */
    public boolean enabled;

    @Override
    public final void setEnabled(boolean state) {
        enabled = state;
    }

    /**
     * previousLocation is the base for the first distance-moved check. lastTime starts now, so the
     * first turn announcement waits more than pauseSeconds (20 s).
     */
    public VoiceNavigator(Activity context, Location previousLocation, Location endLocation) {
        this.context = context;
        this.endLocation = endLocation;
        this.previousLocation = previousLocation;
        enabled = true;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        stepSoundHelp = Integer.parseInt(sp.getString("pref_step_sound_help", "20"));
        pauseSoundHelp = Integer.parseInt(sp.getString("pref_pause_sound_help", "20"));
        shortHelp = sp.getBoolean("pref_short_help", false);
        distanceThreshold = 20;
        pauseSeconds = 20;
        lastTime = System.currentTimeMillis();
        // The no-argument Handler binds to the calling thread's Looper, so the constructor has to
        // run on a thread that has one.
        new Handler().postDelayed(new DelayedStart(this), 2000L);
    }

    @Override
    public final void setCurrentPoint(Location location, int distance) {
        Log.d("ns0", "setCurrentPoint: ");
        // Returns early while countPlayer is at least 1 or SoundQueue.isReady rejects the current
        // list, leaving position and time state untouched.
        if (countPlayer >= 1 || !SoundQueue.isReady(SoundQueue.players)) return;
        currentSpeed = distance;
        Log.d("ns0", "setCurrentPoint: countPlayer < 1");
        double distanceFromPrevious = GeoUtils.haversineDistance(
                new Double[]{previousLocation.getLatitude(), previousLocation.getLongitude()},
                new Double[]{location.getLatitude(), location.getLongitude()});
        // A turn message needs three things: a move of more than distanceThreshold since the last
        // spoken point, more than 30 still to go, and pauseSeconds elapsed. With the initial
        // 20/20, a move of 25 at distance 120 after 21 s speaks, and both thresholds then switch
        // to the preference values.
        if (distanceFromPrevious > distanceThreshold &&
                distance > 30 && System.currentTimeMillis() > (lastTime + pauseSeconds * 1000)) {
            Log.d("ns0", "setCurrentPoint: c1");
            distanceThreshold = stepSoundHelp;
            pauseSeconds = pauseSoundHelp;
            if (enabled)
                announceDirections(previousLocation, location, endLocation, distance);
        } else {
            // Close range: with under 30 to go, a distance-only message follows at most once per 5
            // s, because lastTime is reset after each one.
            if (distance >= 30 || System.currentTimeMillis() <= (lastTime + 5000L)) {
                return;
            }
            Log.d("ns0", "setCurrentPoint: c2");
            if (enabled)
                announceDirections(null, location, endLocation, distance);
        }
        // Reached after either message, whether or not enabled let it play; the next move is
        // measured from here.
        previousLocation = location;
        lastTime = System.currentTimeMillis();
    }

    /**
     * Maps a number to its spoken clip: 1 to 20 individually, tens 30 to 90 and hundreds 100 to
     * 900. Any other value, such as 0, 25 or 1000, gets R.raw.myau. The callers' digit splitting
     * only asks for values from these sets. A null from MediaPlayer.create, which signals a failed
     * creation, is returned as is.
     */
    public final MediaPlayer createNumberPlayer(int kV) {


        Context ctx;
        final int resId;
        switch (kV) {
            case 1:
                ctx = context;
                resId = R.raw.e1;
                break;
            case 2:
                ctx = context;
                resId = R.raw.e2;
                break;
            case 3:
                ctx = context;
                resId = R.raw.e3;
                break;
            case 4:
                ctx = context;
                resId = R.raw.e4;
                break;
            case 5:
                ctx = context;
                resId = R.raw.e5;
                break;
            case 6:
                ctx = context;
                resId = R.raw.e6;
                break;
            case 7:
                ctx = context;
                resId = R.raw.e7;
                break;
            case 8:
                ctx = context;
                resId = R.raw.e8;
                break;
            case 9:
                ctx = context;
                resId = R.raw.e9;
                break;
            case 10:
                ctx = context;
                resId = R.raw.e10;
                break;
            case 11:
                ctx = context;
                resId = R.raw.e11;
                break;
            case 12:
                ctx = context;
                resId = R.raw.e12;
                break;
            case 13:
                ctx = context;
                resId = R.raw.e13;
                break;
            case 14:
                ctx = context;
                resId = R.raw.e14;
                break;
            case 15:
                ctx = context;
                resId = R.raw.e15;
                break;
            case 16:
                ctx = context;
                resId = R.raw.e16;
                break;
            case 17:
                ctx = context;
                resId = R.raw.e17;
                break;
            case 18:
                ctx = context;
                resId = R.raw.e18;
                break;
            case 19:
                ctx = context;
                resId = R.raw.e19;
                break;
            case 20:
                ctx = context;
                resId = R.raw.e20;
                break;
            default:
                switch (kV) {
                    case 30:
                        ctx = context;
                        resId = R.raw.e30;
                        break;
                    case 40:
                        ctx = context;
                        resId = R.raw.e40;
                        break;
                    case 50:
                        ctx = context;
                        resId = R.raw.e50;
                        break;
                    case 60:
                        ctx = context;
                        resId = R.raw.e60;
                        break;
                    case 70:
                        ctx = context;
                        resId = R.raw.e70;
                        break;
                    case 80:
                        ctx = context;
                        resId = R.raw.e80;
                        break;
                    case 90:
                        ctx = context;
                        resId = R.raw.e90;
                        break;
                    case 100:
                        ctx = context;
                        resId = R.raw.e100;
                        break;
                    case 200:
                        ctx = context;
                        resId = R.raw.e200;
                        break;
                    case 300:
                        ctx = context;
                        resId = R.raw.e300;
                        break;
                    case 400:
                        ctx = context;
                        resId = R.raw.e400;
                        break;
                    case 500:
                        ctx = context;
                        resId = R.raw.e500;
                        break;
                    case 600:
                        ctx = context;
                        resId = R.raw.e600;
                        break;
                    case 700:
                        ctx = context;
                        resId = R.raw.e700;
                        break;
                    case 800:
                        ctx = context;
                        resId = R.raw.e800;
                        break;
                    case 900:
                        ctx = context;
                        resId = R.raw.e900;
                        break;
                    default:
                        ctx = this.context;
                        resId = R.raw.myau;
                }
        }

        return MediaPlayer.create(ctx, resId);
    }

    @Override
    public final void setShortHelp(boolean flag) {
        shortHelp = flag;
    }

    /** Speaks the whole kilometres of a distance (hundreds, tens or a teen, units) and "km"; nothing below 1 km. */
    private void addKilometres(int km) {
        if (km > 0) {
            int kmTensCount = km / 10;
            int kmUnits = km - kmTensCount * 10;
            int kmHundredsCount = km / 100;
            int kmTens = (kmTensCount - kmHundredsCount * 10) * 10;
            int kmHundreds = (kmHundredsCount - km / 1000 * 10) * 100;
            // A tens value of 10 means a teen. 12 km splits into tens 10 and units 2, which are
            // merged into the single clip 12 with units cleared, while 25 km stays 20 then 5.
            if (kmTens == 10) {
                kmTens += kmUnits;
                kmUnits = 0;
            }

            if (kmHundreds > 0) {
                players.add(createNumberPlayer(kmHundreds));
            }

            if (kmTens > 0) {
                players.add(createNumberPlayer(kmTens));
            }

            if (kmUnits > 0) {
                players.add(createNumberPlayer(kmUnits));
            }

            players.add(MediaPlayer.create(context, R.raw.e_km));
        }
    }

    /**
     * A null prevLocation selects the distance-only message. Otherwise the turn angle compares the
     * bearing of the last move with the bearing to endLocation. Both paths replace
     * SoundQueue.players with a new list.
     */
    public final void announceDirections(Location prevLocation, Location location, Location endLocation, int distance) {
        // Shared by both branches: it takes the metre units in the distance-only branch and the
        // degree units in the turn branch, and stays 0 when a teen absorbs them.
        int units = 0;
        if (prevLocation == null) {
            // Splits the distance into hundreds, tens (10-19 spoken as one number) and units
            int tensCount = distance / 10;
            int remainder = distance - tensCount * 10;
            int hundredsCount = distance / 100;
            int tens = (tensCount - hundredsCount * 10) * 10;
            int hundreds = (hundredsCount - distance / 1000 * 10) * 100;
            // 317 gives 300 and then 17, with units left at 0. 245 gives 200, 40 and 5. The
            // thousands go as kilometres first, as on the later announcements: 1245 is 1 km, 200, 40 and 5.
            if (tens == 10) {
                tens += remainder;
            } else {
                units = remainder;
            }

            players = new ArrayList<>();
            if (!this.shortHelp) {
                MediaPlayer between = MediaPlayer.create(context, R.raw.distance_to_point);
                players.add(between);
            }
            addKilometres(distance / 1000);
            if (hundreds > 0) {
                players.add(createNumberPlayer(hundreds));
            }
            if (tens > 0) {
                players.add(createNumberPlayer(tens));
            }
            if (units > 0) {
                players.add(createNumberPlayer(units));
            }
            // The meters clip is added unless whole kilometres were spoken, so a distance of 0 speaks only "meters".
            if (distance < 1000 || distance % 1000 > 0) players.add(MediaPlayer.create(context, R.raw.e_meters));
            // Playback starts only if SoundQueue.isReady accepts the new list; otherwise the list
            // is kept in players without being played here.
            if (SoundQueue.isReady(SoundQueue.players)) {
                play(SoundQueue.players);
            }
        } else {
            // Location.bearingTo gives degrees east of true north in (-180, 180]; both bearings
            // are truncated to int.
            int azimuthToLast = (int) prevLocation.bearingTo(location);
            int azimuthToEnd = (int) location.bearingTo(endLocation);
            int deegressToEnd = azimuthToLast - azimuthToEnd;
            Log.d("SOUND_H", "asimutToLast = " + azimuthToLast + " asimutToEnd = " + azimuthToEnd + " deegressToEnd = " + deegressToEnd);
            // Wraps the difference into [-180, 180]: a heading of 170 and a target of -170 give
            // 340, then -20, a right turn of 20 degrees.
            if (deegressToEnd > 180) {
                deegressToEnd -= 360;
            }

            if (deegressToEnd < -180) {
                deegressToEnd += 360;
            }

            Log.d("SOUND_H", "asimut2 = " + deegressToEnd);
            players = new ArrayList<>();
            if (!this.shortHelp) {
                MediaPlayer player = MediaPlayer.create(context, R.raw.distance_to_point);
                players.add(player);
            }
            int km = distance / 1000;
            addKilometres(km);

            double allDistanceD = (double) distance;
            // True exactly when a remainder below 1000 exists. In this branch a distance of 0 adds
            // neither numbers nor the meters clip.
            if (allDistanceD / 1000.0d - (double) km > 0.0) {
                int tensCount = distance / 10;
                int meterUnits = distance - tensCount * 10;
                int hundredsCount = distance / 100;
                int meterTens = (tensCount - hundredsCount * 10) * 10;
                // Subtracting km * 10 strips the thousands: 2350 gives hundredsCount 23 - 20 = 3,
                // so 2 km is followed by 300, 50 and meters.
                int meterHundreds = (hundredsCount - km * 10) * 100;
                if (meterTens == 10) {
                    meterTens += meterUnits;
                    meterUnits = 0;
                }

                if (meterHundreds > 0) {
                    players.add(createNumberPlayer(meterHundreds));
                }

                if (meterTens > 0) {
                    players.add(createNumberPlayer(meterTens));
                }

                if (meterUnits > 0) {
                    players.add(createNumberPlayer(meterUnits));
                }

                players.add(MediaPlayer.create(context, R.raw.e_meters));
            }

            // A positive value means the target bearing is smaller than the current heading, so
            // the turn is to the left. A negative value is flipped to its magnitude after the
            // right-turn clip is queued.
            if (deegressToEnd != 0) {
                if (deegressToEnd > 0) {
                    players.add(MediaPlayer.create(context, R.raw.turn_to_left_on));
                } else {
                    players.add(MediaPlayer.create(context, R.raw.turn_to_right_on));
                    deegressToEnd = -deegressToEnd;
                }

                Log.d("SOUND_H", "asimut3 = " + deegressToEnd);
                // 135 splits into 100, 30 and 5, while 15 becomes the single teen 15 with units
                // left at 0.
                int degreeTensCount = deegressToEnd / 10;
                int degreeUnits = deegressToEnd - degreeTensCount * 10;
                int degreeHundredsCount = deegressToEnd / 100;
                int tensD = (degreeTensCount - degreeHundredsCount * 10) * 10;
                int hundredsD = (degreeHundredsCount - deegressToEnd / 1000 * 10) * 100;
                if (tensD == 10) {
                    tensD += degreeUnits;
                } else {
                    units = degreeUnits;
                }

                Log.d("SOUND_H", "unitsD = " + units + " tensD = " + tensD + " hundredsD = " + hundredsD);
                if (hundredsD > 0) {
                    players.add(createNumberPlayer(hundredsD));
                }

                if (tensD > 0) {
                    players.add(createNumberPlayer(tensD));
                }

                if (units > 0) {
                    players.add(createNumberPlayer(units));
                }

                players.add(MediaPlayer.create(context, R.raw.e_degrees));
            } else {
                // Only an exact 0 after int truncation counts as straight ahead; a 1-degree
                // difference already produces a turn message.
                players.add(MediaPlayer.create(context, R.raw.e_go_straight));
            }

            if (SoundQueue.isReady(SoundQueue.players)) {
                play(SoundQueue.players);
            }
        }

    }
}
