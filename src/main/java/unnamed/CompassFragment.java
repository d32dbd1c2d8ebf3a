package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellafen.susanin.R;

public class CompassFragment extends androidx.fragment.app.l implements SensorEventListener {
    public static final String TAG = CompassFragment.class.getSimpleName();

    public Sensor sensor;
    public SensorManager sensorManager;
    public ImageView compassImage;
    public int lastAzimuth;

    public float[] rotationMatrix = new float[9];
    public float[] orientationAngles = new float[3];

    @Override
    public final void W() {
        I = true;
        if (sensorManager != null && sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public final View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("ITEM", "onCreateView compass");
        View rootView = inflater.inflate(R.layout.fragment_compass, container, false);
        compassImage = (ImageView) rootView.findViewById(R.id.imageViewCompass);
        if (s() != null) {
            sensorManager = (SensorManager) s().getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        }
        return rootView;
    }

    @Override
    public final void U() {
        if (sensorManager != null && sensor != null) {
            sensorManager.unregisterListener(this, sensor);
        }
        I = true;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (Sensor.TYPE_ROTATION_VECTOR == event.sensor.getType()) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            SensorManager.getOrientation(rotationMatrix, orientationAngles);
            int azimuth = (int) Math.toDegrees(orientationAngles[0]);
            if (azimuth != lastAzimuth && s() != null) {
                s().runOnUiThread(new RotateAnimationRunnable(this, azimuth));
            }
        }
    }
}
