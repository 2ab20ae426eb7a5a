/*
 * Checks that an Accelerometer registers on construction and copies x, y and z only from
 * accelerometer events. It also records the sensor's maximum range, and once StopListenSensor
 * unregisters it, later events no longer change it.
 */
package melmevio.lwp.horseshoe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class AccelerometerTest
{
	@Test
	public void keepsAccelerometerEventsUntilStopped()
	{
		Context ctx = RuntimeEnvironment.getApplication();
		ShadowSensorManager sensors = shadowOf((SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE));
		Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// A non-default range lets the test see that max_range is read from the sensor.
		shadowOf(acc).setMaximumRange(19.6f);
		sensors.addSensor(acc);

		Accelerometer accelerometer = new Accelerometer(ctx);
		assertTrue(accelerometer.enabled);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[] { 1, 2, 3 }).build());
		// A gyroscope event with 7, 8, 9 must leave the stored 1, 2, 3 unchanged.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(
			ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE), new float[] { 7, 8, 9 }).build());
		assertEquals(1f, accelerometer.mSensorX, 0);
		assertEquals(2f, accelerometer.mSensorY, 0);
		assertEquals(3f, accelerometer.mSensorZ, 0);
		assertEquals(19.6f, accelerometer.max_range, 0);

		accelerometer.StopListenSensor();
		assertFalse(sensors.hasListener(accelerometer));
		// After stopping, an event with 4, 5, 6 is not delivered, so X stays 1.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[] { 4, 5, 6 }).build());
		assertEquals(1f, accelerometer.mSensorX, 0);
	}
}
