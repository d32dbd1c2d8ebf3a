package unnamed;

import android.content.Context;
import android.media.MediaRecorder;

import com.pellafen.susanin.services.MyService;

/** Starts the prepared voice-comment recorder; the service's handler stops it after RECORD_MILLIS. */
public final class StartRecordingRunnable implements Runnable {
    public static final long RECORD_MILLIS = 10000L;
    public final MyService service;
    public final MediaRecorder recorder;
    public final Context context;

    public StartRecordingRunnable(MyService service, MediaRecorder recorder, Context context) {
        this.service = service;
        this.recorder = recorder;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            recorder.start();
        } catch (IllegalStateException e) {
            recorder.release();
            return;
        }
        service.handler.postDelayed(new StopRecordingRunnable(service, recorder, context), RECORD_MILLIS);
    }
}
