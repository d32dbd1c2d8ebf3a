package unnamed;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import com.pellafen.susanin.services.MyService;

/**
 * Starts recording process after sound played
 */
public final class RecorderStartListener implements MediaPlayer.OnCompletionListener {

    public final MyService service;
    public final MediaRecorder recorder;

    public RecorderStartListener(MyService service, MediaRecorder recorder) {
        this.service = service;
        this.recorder = recorder;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {

        MyService service = this.service;
        MediaRecorder recorder = this.recorder;

        boolean accuratePointMode = MyService.accuratePointMode;

        // prepare() must succeed before the recording thread starts. If anything here throws, the
        // recorder is released, and any error from release itself is swallowed.
        try {
            recorder.prepare();
            // Recording starts on its own thread, so this callback returns without waiting for it.
            new Thread(
                    new StartRecordingRunnable(
                            service,
                            recorder,
                            service
                    )).start();
        } catch (Exception e) {
            try {
                recorder.release();
                Log.e("MyService", "prepare() failed", e.getCause());
            } catch (Exception ignored) {
            }
        }
    }
}
