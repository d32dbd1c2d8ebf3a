package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.animation.RotateAnimation;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The compass from the drawer turns its dial against the azimuth of the rotation-vector sensor. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    @Test
    public void compassFollowsTheRotationVectorSensor() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_title_section_compass));
        shadowOf(Looper.getMainLooper()).idle();
        CompassFragment compass = (CompassFragment) activity.s().E(CompassFragment.TAG);
        assertTrue(shadowOf(sensors).hasListener(compass));
        // the device turned 90 degrees clockwise about the vertical axis: facing east, azimuth 90
        double half = Math.toRadians(-90.5) / 2;
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(new float[]{0, 0, (float) Math.sin(half), (float) Math.cos(half)}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(90, compass.lastAzimuth);
        assertTrue(compass.compassImage.getAnimation() instanceof RotateAnimation);
    }
}
