package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

/** The voice note played to its end: the player is released and the button goes back to play. */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final View.OnClickListener playListener;
    public final View button;

    public PlaybackCompletionListener(View.OnClickListener playListener, View button) {
        this.playListener = playListener;
        this.button = button;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        player.release();
        ((ImageButton) button).setImageResource(android.R.drawable.ic_media_play);
        button.setOnClickListener(playListener);
    }
}
