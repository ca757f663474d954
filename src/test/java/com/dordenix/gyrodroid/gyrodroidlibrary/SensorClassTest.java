/*
 * Robolectric tests of `SensorClass` backed by the shadow sensor manager. Each test first
 * registers fake sensors with chosen names and facts, then constructs `SensorClass`, then feeds
 * events through the shadow to the listeners it has registered. The checks cover polled values
 * before and after deactivation, orientation derived from accelerometer and magnetic readings,
 * facts reported for each sensor, and the fallback answers for absent sensors and unknown ids.
 */
package com.dordenix.gyrodroid.gyrodroidlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorClassTest {
    /**
     * A resumed activity, so its window manager and sensor service are the Robolectric shadows
     * used below.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);

    /**
     * Registering the sensor with the shadow manager makes the system sensor service return it for
     * its type.
     */
    private Sensor addSensor(int type, String name) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensor).setName(name);
        shadowOf(sensorManager).addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float... values) {
        // The event reaches only listeners currently registered for this sensor, so nothing is
        // delivered after a sensor is deactivated.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
    }

    @Test
    public void activatedSensorIsPolledUntilDeactivated() {
        Sensor gyroscope = addSensor(Sensor.TYPE_GYROSCOPE, "gyro");
        SensorClass sensors = new SensorClass(activity);
        // Before any reading, this known sensor reports no value yet, and -6 for its Y value.
        assertFalse(sensors.gotFirstValue(SensorClass.TYPE_GYROSCOPE));
        assertEquals(-6.0f, sensors.getValueY(SensorClass.TYPE_GYROSCOPE), 0);

        assertTrue(sensors.ActivateSensor(SensorClass.TYPE_GYROSCOPE, SensorManager.SENSOR_DELAY_GAME));
        send(gyroscope, 1, 2, 3);
        assertTrue(sensors.DeactivateSensor(SensorClass.TYPE_GYROSCOPE));
        // This event arrives after deactivation, so the stored values must stay 1, 2, 3.
        send(gyroscope, 4, 5, 6);

        assertTrue(sensors.gotFirstValue(SensorClass.TYPE_GYROSCOPE));
        assertArrayEquals(new float[] {1, 2, 3}, new float[] {sensors.getValueX(SensorClass.TYPE_GYROSCOPE),
                sensors.getValueY(SensorClass.TYPE_GYROSCOPE), sensors.getValueZ(SensorClass.TYPE_GYROSCOPE)}, 0);
    }

    @Test
    public void orientationComesFromAccelerometerAndMagneticReadings() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER, "accelerometer");
        Sensor magnetic = addSensor(Sensor.TYPE_MAGNETIC_FIELD, "magnetic");
        SensorClass sensors = new SensorClass(activity);
        sensors.ActivateSensor(SensorClass.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_UI);
        sensors.ActivateSensor(SensorClass.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_DELAY_UI);
        send(accelerometer, 1.5f, 2f, 9f);
        send(magnetic, 20f, -5f, -40f);

        // The expected orientation is computed here from the same two readings.
        // `getRotationMatrix` accepts a 16-element (4x4) matrix, and null skips the inclination
        // matrix.
        float[] r = new float[16];
        float[] expected = new float[3];
        // A true result means the readings were usable, so the expected angles are real values
        // rather than an untouched zero array.
        assertTrue(SensorManager.getRotationMatrix(r, null, new float[] {1.5f, 2f, 9f}, new float[] {20f, -5f, -40f}));
        // `getOrientation` fills azimuth, pitch and roll in radians, compared below with a
        // tolerance of 1e-6.
        SensorManager.getOrientation(r, expected);
        assertTrue(sensors.orientationAvailable());
        assertArrayEquals(expected, new float[] {sensors.getOrientationX(), sensors.getOrientationY(), sensors.getOrientationZ()}, 1e-6f);
    }

    @Test
    public void sensorFactsComeFromTheDevice() {
        Sensor light = addSensor(Sensor.TYPE_LIGHT, "light");
        // The minimum delay is 2000 microseconds and is expected to be passed through unchanged.
        shadowOf(light).setMinDelay(2000);
        addSensor(Sensor.TYPE_RELATIVE_HUMIDITY, "humidity");
        addSensor(Sensor.TYPE_AMBIENT_TEMPERATURE, "temperature");
        // The display rotation is set on the shadow display, so `getWindowRotation` can only get
        // `ROTATION_90` from the device.
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        SensorClass sensors = new SensorClass(activity);

        assertTrue(sensors.isSensorAvailable(SensorClass.TYPE_LIGHT));
        assertEquals("light", sensors.getName(SensorClass.TYPE_LIGHT));
        assertEquals(2000, sensors.getMinDelay(SensorClass.TYPE_LIGHT));
        assertEquals("humidity", sensors.getName(SensorClass.TYPE_RELATIVE_HUMIDITY));
        assertEquals("temperature", sensors.getName(SensorClass.TYPE_AMBIENT_TEMPERATURE));
        assertEquals(Surface.ROTATION_90, sensors.getWindowRotation());
    }

    @Test
    public void unknownIdsAndAbsentSensorsGiveTheirPlainAnswers() {
        // No sensors are registered here, so every known type is absent.
        SensorClass sensors = new SensorClass(activity);
        // An id the test treats as outside the ids `SensorClass` knows.
        int unknown = 99;

        // Activating an unknown id and deactivating a sensor that was never activated both report
        // failure.
        assertFalse(sensors.ActivateSensor(unknown, SensorManager.SENSOR_DELAY_UI));
        assertFalse(sensors.DeactivateSensor(SensorClass.TYPE_LIGHT));
        assertFalse(sensors.isSensorAvailable(SensorClass.TYPE_LIGHT));
        assertFalse(sensors.gotFirstValue(unknown));
        // An unknown id answers -1 for its values, unlike the -6 a known sensor gives before any
        // reading.
        assertEquals(-1f, sensors.getValueZ(unknown), 0);
        // An absent sensor gives an empty vendor rather than null.
        assertEquals("", sensors.getVendor(SensorClass.TYPE_LIGHT));
        assertEquals(0, sensors.getMinDelay(unknown));
        assertFalse(sensors.orientationAvailable());
        // Without readings, orientation is unavailable and the array is three zeros.
        assertArrayEquals(new float[3], sensors.getOrientation(), 0);
    }
}
