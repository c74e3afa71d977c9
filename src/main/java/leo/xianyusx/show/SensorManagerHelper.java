package leo.xianyusx.show;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

public class SensorManagerHelper implements SensorEventListener {

    // A change between two accelerometer readings at least this large (m/s²) is a hard reading.
    // A phone at rest or moved gently changes far less.
    private static final double SHAKE_THRESHOLD = 12;
    // Hard readings less than this many milliseconds apart belong to the same shake.
    private static final long QUIET_INTERVAL = 1000;

    private OnShakeListener onShakeListener;
    private float[] lastValues;
    private long lastHardReading = -QUIET_INTERVAL;

    public SensorManagerHelper(Context context) {
        // Nothing else starts the helper, so it registers for the accelerometer itself.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The platform reuses the event, so the reading is copied before it is kept.
        float[] values = event.values.clone();
        if (lastValues != null) {
            double dx = values[0] - lastValues[0];
            double dy = values[1] - lastValues[1];
            double dz = values[2] - lastValues[2];
            if (Math.sqrt(dx * dx + dy * dy + dz * dz) >= SHAKE_THRESHOLD) {
                // Only the first hard reading after a quiet interval is reported, so one shake
                // gives one call however many hard readings it makes.
                long now = SystemClock.elapsedRealtime();
                if (now - lastHardReading >= QUIET_INTERVAL) {
                    onShakeListener.onShake();
                }
                lastHardReading = now;
            }
        }
        lastValues = values;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    public interface OnShakeListener {
        void onShake();
    }
}
