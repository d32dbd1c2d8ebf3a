/*
 * Advances a SoundQueue through a track list as each MediaPlayer finishes. The finished player is
 * released, and the next track plays if one remains; otherwise the shared pending list is cleared
 * and the queue's index is reset to 0.
 */
package unnamed;

import android.media.MediaPlayer;

import java.util.ArrayList;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SoundQueue owner;
    public final ArrayList tracks;

    public MediaCompletionListener(SoundQueue soundQueue, ArrayList list) {
        this.owner = soundQueue;
        this.tracks = list;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        SoundQueue owner = this.owner;
        ArrayList tracks = this.tracks;
        mp.release();
        // index points at the track that just finished; e.g. with 3 tracks, index 1 moves on to 2,
        // while index 2 ends the queue.
        if (owner.index < tracks.size() - 1) {
            ++owner.index;
            owner.playTracks(tracks);
        } else {
            if (SoundQueue.pending != null) {
                SoundQueue.pending.clear();
            }
            owner.index = 0;
            int n = owner.cooldown;
            // The finish time is recorded in lastTimestamp only when the cooldown is between 0 and
            // 29.
            if (n >= 0 && n < 30) {
                SoundQueue.lastTimestamp = System.currentTimeMillis();
            }
        } 
    }

}
