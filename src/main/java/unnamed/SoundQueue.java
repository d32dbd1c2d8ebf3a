package unnamed;

import android.location.Location;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** Pointer guidance by recorded clips: a cue is a list of players played one after another. */
public abstract class SoundQueue {
    /** The clips of the last cue (shared by all guides). */
    public static ArrayList<MediaPlayer> players;
    /** The clips still being played; cleared when the last one ends. */
    public static ArrayList<MediaPlayer> pending;
    public static long lastTimestamp;
    public int countPlayer;
    public long lastTime;
    public int currentSpeed;
    public int index;
    public int cooldown;

    /** True when none of the list's clips is still queued for playing. */
    public static boolean isReady(List<MediaPlayer> list) {
        if (list == null || pending == null) return true;
        for (MediaPlayer player : list) {
            if (player != null && pending.contains(player)) return false;
        }
        return true;
    }

    /** Starts a cue from its first clip. */
    public void play(ArrayList<MediaPlayer> list) {
        pending = new ArrayList<>(list);
        index = 0;
        playTracks(list);
    }

    /** Plays the clip at index; the completion listener moves on to the next one. */
    public void playTracks(ArrayList tracks) {
        MediaPlayer player = (MediaPlayer) tracks.get(index);
        if (player == null) {
            if (index < tracks.size() - 1) {
                index++;
                playTracks(tracks);
            } else {
                if (pending != null) pending.clear();
                index = 0;
            }
            return;
        }
        player.setOnCompletionListener(new MediaCompletionListener(this, tracks));
        player.start();
    }

    /** A fix arrived, distance metres from the target. */
    public abstract void setCurrentPoint(Location location, int distance);

    public abstract void setShortHelp(boolean shortHelp);

    public abstract void setEnabled(boolean enabled);

    /** The map's name for setEnabled (the sound-help switch changed). */
    public final void setSoundEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}
