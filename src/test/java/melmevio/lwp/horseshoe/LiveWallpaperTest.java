/*
 * Drives LiveWallpaper's engine and WallpaperRenderer directly under Robolectric. The engine test
 * follows option loading, preference-change reloads, the accelerometer listener and the GL render
 * thread through onCreate and onDestroy. The renderer test checks that each surface creation
 * yields a new cube texture.
 */
package melmevio.lwp.horseshoe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest
{
	@Test
	public void engineLoadsOptionsAndListensToTilt() throws Exception
	{
		LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
		ShadowSensorManager sensors = shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE));
		// Without an accelerometer sensor there would be nothing to register a listener on.
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
		prefs.edit().putString("prfRotationSpeed", "50").commit();

		WallpaperService.Engine engine = service.onCreateEngine();
		// The test creates and starts the engine itself.
		engine.onCreate(engine.getSurfaceHolder());
		assertEquals(2f, App.rotateSpeed, 0.001);
		assertEquals(1, sensors.getListeners().size());
		prefs.edit().putString("prfRotationSpeed", "25").commit();
		// The engine's listener reloads "25" into a speed of 1.
		assertEquals(1f, App.rotateSpeed, 0.001);

		// Reflection reaches the private view and GLSurfaceView's render thread.
		Field view = engine.getClass().getDeclaredField("glSurfaceView");
		Field thread = GLSurfaceView.class.getDeclaredField("mGLThread");
		view.setAccessible(true);
		thread.setAccessible(true);
		Thread glThread = (Thread) thread.get(view.get(engine));
		assertTrue(glThread.isAlive());

		engine.onDestroy();
		assertTrue(sensors.getListeners().isEmpty());
		// The render thread must end within a second of onDestroy.
		glThread.join(1000);
		assertFalse(glThread.isAlive());
		prefs.edit().putString("prfRotationSpeed", "50").commit();
		// The listener is gone, so "50" no longer changes the speed.
		assertEquals(1f, App.rotateSpeed, 0.001);
	}

	@Test
	public void rendererMakesCubeMapOnEachSurface()
	{
		WallpaperRenderer renderer = new WallpaperRenderer(Robolectric.setupService(LiveWallpaper.class));
		// Null arguments work because the renderer calls GLES20 statically.
		renderer.onSurfaceCreated(null, null);
		int first = renderer.cube.getName();
		assertTrue(first > 0);
		renderer.onSurfaceChanged(null, 480, 800);
		renderer.onDrawFrame(null);
		renderer.onSurfaceCreated(null, null);
		assertNotEquals(first, renderer.cube.getName());
	}
}
