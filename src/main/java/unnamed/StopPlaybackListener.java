package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

/** Kind 1: a tap while the voice note plays stops it; the button goes back to play. */
public final class StopPlaybackListener implements View.OnClickListener {
    public final int kind;
    public final View.OnClickListener playListener;
    public final MediaPlayer player;

    public StopPlaybackListener(int kind, View.OnClickListener playListener, MediaPlayer player) {
        this.kind = kind;
        this.playListener = playListener;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
        }
        player.release();
        ((ImageButton) view).setImageResource(android.R.drawable.ic_media_play);
        view.setOnClickListener(playListener);
    }
}
