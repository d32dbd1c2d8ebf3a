/*
 * Detects shakes from sensor readings and saves a point through the host service. Each reading
 * becomes a sample appended to a linked-list window whose nodes are recycled through a free-list
 * pool. Old samples are trimmed, and when most samples over a long enough span are strong, the
 * window is emptied and, if shake-to-save is on, a point is saved. Detections are spaced by more
 * than ten seconds. The listener passed in must be a MyService, since it is cast to one when a
 * shake fires.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.widget.Toast;

import com.pellafen.susanin.App;
import com.pellafen.susanin.R;
import com.pellafen.susanin.services.MyService;

public final class ShakeDetector implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor sensor;
    public static int threshold = 13;
    public final boolean useZAxis;
    public final SampleWindow window = new SampleWindow();
    public long lastSaveTime = 0;
    public final ShakeListener service;

    public interface ShakeListener {
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public ShakeDetector(ShakeListener shakeListener, Context context) {
        this.service = shakeListener;
        this.useZAxis = GeoUtils.isTablet(context);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float ax = sensorEvent.values[0];
        float az = sensorEvent.values[2];
        // Squaring avoids an absolute value. With threshold 13, a reading of -14 gives 196 > 169
        // and counts, while 12.5 gives 156.25 and does not. When useZAxis is set (from
        // GeoUtils.isTablet) the third value is tested, otherwise the first.
        boolean accelerating = (this.useZAxis ? ((double) (az * az)) : ((double) (ax * ax))) > ((double) (threshold * threshold));
        long timestamp = sensorEvent.timestamp;
        SampleWindow sampleWindow = this.window;
        // Timestamps are in nanoseconds, so this cutoff lies 0.5 s before the current sample.
        long cutoff = timestamp - 500000000;
        // Drop samples older than the cutoff, keeping at least four
        while (true) {
            int size = sampleWindow.size;
            // Trimming stops once fewer than four samples remain or the head is at or after the
            // cutoff. Removed nodes go onto the pool, and the strong-sample count is kept in step.
            if (size < 4 || sampleWindow.head == null || cutoff - sampleWindow.head.timestampNs <= 0) {
                break;
            }
            Sample sample = sampleWindow.head;
            if (sample.isShake) {
                sampleWindow.trueCount--;
            }
            sampleWindow.size = size - 1;
            sampleWindow.head = sample.next;
            if (sampleWindow.head == null) {
                sampleWindow.tail = null;
            }
            SamplePool samplePool = sampleWindow.pool;
            sample.next = samplePool.head;
            samplePool.head = sample;
        }
        // A pooled node is reused when available; otherwise a new one is allocated.
        SamplePool samplePool2 = sampleWindow.pool;
        Sample sample2 = samplePool2.head;
        if (sample2 == null) {
            sample2 = new Sample();
        } else {
            samplePool2.head = sample2.next;
        }
        sample2.timestampNs = timestamp;
        sample2.isShake = accelerating;
        sample2.next = null;
        if (sampleWindow.tail != null) {
            sampleWindow.tail.next = sample2;
        }
        sampleWindow.tail = sample2;
        if (sampleWindow.head == null) {
            sampleWindow.head = sample2;
        }
        sampleWindow.size++;
        if (accelerating) {
            sampleWindow.trueCount++;
        }
        Sample sample3 = this.window.tail;
        boolean shaking = false;
        // Shaking means the window spans at least 250 ms and about three quarters of its samples
        // are strong. For 8 samples the bar is 4 + 2 = 6; for 7 it is 3 + 1 = 4.
        if (sample3 != null && this.window.head != null && sample3.timestampNs - this.window.head.timestampNs >= 250000000 && this.window.trueCount >= (this.window.size >> 1) + (this.window.size >> 2)) {
            shaking = true;
        }
        // lastSaveTime advances even when shake-to-save is off, so the next detection still waits
        // more than ten seconds.
        if (shaking && System.currentTimeMillis() - this.lastSaveTime > 10000) {
            this.lastSaveTime = System.currentTimeMillis();
            SampleWindow sampleWindow2 = this.window;
            // The whole window is returned to the pool, so the next shake must be built from fresh
            // samples.
            while (sampleWindow2.head != null) {
                Sample sample4 = sampleWindow2.head;
                sampleWindow2.head = sample4.next;
                SamplePool samplePool3 = sampleWindow2.pool;
                sample4.next = samplePool3.head;
                samplePool3.head = sample4;
            }
            sampleWindow2.tail = null;
            sampleWindow2.size = 0;
            sampleWindow2.trueCount = 0;
            MyService host = (MyService) this.service;
            if (App.instance.shakeToSave) {
                Toast.makeText(host, R.string.saved_point, 0).show();
                Log.d("count", Integer.toString(++host.counter));
                host.savePoint(true);
            }
        }
    }

    public static final class Sample {
        public boolean isShake;
        public Sample next;
        public long timestampNs;
    }

    public static final class SamplePool {
        public Sample head;
    }

    public static final class SampleWindow {
        public Sample head;
        public final SamplePool pool;
        public int size;
        public Sample tail;
        public int trueCount;

        public SampleWindow() {
            this.pool = new SamplePool();
        }
    }
}
