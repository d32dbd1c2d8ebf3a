package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.pellafen.susanin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;

/** The compass screen added by the fragment stand-ins runs its own lifecycle overrides and shows its view. */
@RunWith(RobolectricTestRunner.class)
public class CFragmentHostTest {
    @Test
    public void compassFragmentAddedThroughTheManagerShowsItsViewAndFollowsTheLifecycle() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.setContentView(R.layout.activity_main);
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));

        CompassFragment compass = new CompassFragment();
        androidx.fragment.app.a add = new androidx.fragment.app.a(activity.s());
        add.e(R.id.container, compass, CompassFragment.TAG, 1);
        add.h();
        shadowOf(Looper.getMainLooper()).idle();

        // its onCreateView (M) inflated the compass into the container, its onResume (W) listens to the sensor
        assertSame(compass, activity.s().E(CompassFragment.TAG));
        ViewGroup container = activity.findViewById(R.id.container);
        assertSame(compass.K, container.getChildAt(0));
        assertNotNull(compass.compassImage);
        assertSame(compass.compassImage, container.findViewById(R.id.imageViewCompass));
        assertTrue(shadowOf(sensors).hasListener(compass));

        androidx.fragment.app.a remove = new androidx.fragment.app.a(activity.s());
        remove.n(compass);
        remove.h();
        shadowOf(Looper.getMainLooper()).idle();

        // removal ran its onPause (U): the sensor is released and the view is gone
        assertFalse(shadowOf(sensors).hasListener(compass));
        assertNull(activity.s().E(CompassFragment.TAG));
        assertTrue(container.getChildCount() == 0);
    }
}
