package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import com.pellafen.susanin.R;
import com.pellafen.susanin.services.MyService;

/**
 * Ends a recording. It stops and releases the recorder, flags the service as stopped, then plays a
 * short sound.
 */
public final class StopRecordingRunnable implements Runnable {

    public final MyService service;

    public final MediaRecorder recorder;

    public final Context context;

    public StopRecordingRunnable(MyService myService, MediaRecorder mediaRecorder, Context context) {
        this.service = myService;
        this.recorder = mediaRecorder;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MyService myService = this.service;
        MediaRecorder mediaRecorder = this.recorder;
        Context context = this.context;
        // Reading the static field makes sure MyService is initialized.
        boolean isRunning = MyService.accuratePointMode;
        // If stop() throws IllegalStateException, the sound is skipped, but the recorder is still
        // released and the flag is still set.
        try {
            mediaRecorder.stop();
            mediaRecorder.release();
            myService.recordingStopped = true;
            // Short sound to signal that the recording has ended.
            MediaPlayer create = MediaPlayer.create(context, R.raw.mp_din);
            // The player releases itself when playback completes, so nothing has to keep a
            // reference to it.
            create.setOnCompletionListener(MediaPlayer::release);
            create.start();
        } catch (IllegalStateException e) {
            Log.w("MyService", "stop failed", e);
            mediaRecorder.release();
            myService.recordingStopped = true;
        }
        Log.d("MyService", "stopRunnable");
    }
}
