/*
 * Checks that shaking the phone swaps the cheer board's background and text colours once per
 * shake, and that rest or gentle moves leave them as they were. Each test opens the board over a
 * fake accelerometer, feeds readings through the shadow sensor manager, moves the shadow clock
 * between shakes, and reads the colours with the ScreensTest helpers.
 */
package leo.xianyusx.show;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

    private ShadowSensorManager sensors;
    private callBili board;

    @Before
    public void openBoard() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
        // The accelerometer is added before the board opens, so it already exists when the board
        // starts.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        board = Robolectric.setupActivity(callBili.class);
        ScreensTest.assertBoard(board);
    }

    private void read(float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, y, z}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    // Several hard readings close together, as one shake of the phone makes.
    private void shake() {
        for (int i = 0; i < 2; i++) {
            // From rest (0, 0, 9.8) this reading changes by sqrt(18² + 4²) ≈ 18.4, and the next
            // one by sqrt(36² + 8²) ≈ 36.9, both sharp jumps.
            read(18, 4, 9.8f);
            read(-18, -4, 9.8f);
        }
    }

    private void assertColours(int back, int text) {
        assertEquals(back, ScreensTest.background(board.findViewById(R.id.callBiliBackground)));
        assertEquals(text, ((TextView) board.findViewById(R.id.callBiliText)).getCurrentTextColor());
    }

    @Test
    public void eachShakeSwapsTheColoursOnce() {
        int blue = Color.parseColor("#1E88E5");
        // A first reading at rest gives the next one something to be compared with.
        read(0, 0, 9.8f);
        shake();
        assertColours(blue, Color.WHITE);
        // Only 300 ms later the second shake still counts as part of the first, so the colours
        // stay.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        shake();
        assertColours(blue, Color.WHITE);
        // After two more seconds the shake is new and swaps the colours back.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shake();
        assertColours(Color.WHITE, blue);
    }

    @Test
    public void restAndGentleMovesChangeNothing() {
        for (int i = 0; i < 20; i++) {
            read(0.3f * (i % 3), 0.2f, 9.8f);
            // Consecutive readings here differ by at most about 2.5, far below a shake's jumps.
            read(2, 1.5f, 9f);
        }
        assertColours(Color.WHITE, Color.parseColor("#1E88E5"));
    }
}
