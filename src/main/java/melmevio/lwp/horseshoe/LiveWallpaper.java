/*
 * Runs the wallpaper as an OpenGL ES 2.0 scene. Each engine builds the app options, an
 * accelerometer listener and a GLSurfaceView in onCreate; the view's render thread draws through
 * WallpaperRenderer onto the engine's own surface. The engine also listens to the default shared
 * preferences and reloads every option on any change, so settings edits reach a running wallpaper.
 * onDestroy stops the sensor and the render thread and drops the preference listener.
 */
package melmevio.lwp.horseshoe;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class LiveWallpaper extends WallpaperService
{
	@Override
	public Engine onCreateEngine()
	{
		return new GLEngine();
	}

	class GLEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener
	{
		// a GLSurfaceView that draws on the engine's surface
		class WallpaperGLSurfaceView extends GLSurfaceView
		{
			WallpaperGLSurfaceView(Context context)
			{
				super(context);
			}

			@Override
			public SurfaceHolder getHolder()
			{
				// Sends GLSurfaceView's surface callbacks and EGL surface to the wallpaper's
				// surface, since this view is never added to a window.
				return getSurfaceHolder();
			}

			// stops the render thread, as detaching from a window would
			void onDestroy()
			{
				onDetachedFromWindow();
			}
		}

		private Accelerometer accelerometer;
		private WallpaperGLSurfaceView glSurfaceView;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			App.OnStart(LiveWallpaper.this);
			App.LoadOptions(LiveWallpaper.this, false);
			// From here on, any saved preference reloads the options through
			// onSharedPreferenceChanged.
			PreferenceManager.getDefaultSharedPreferences(LiveWallpaper.this).registerOnSharedPreferenceChangeListener(this);
			accelerometer = new Accelerometer(LiveWallpaper.this);
			glSurfaceView = new WallpaperGLSurfaceView(LiveWallpaper.this);
			// Must come before setRenderer, which starts the render thread; GLSurfaceView rejects
			// a later version change.
			glSurfaceView.setEGLContextClientVersion(2);
			glSurfaceView.setRenderer(new WallpaperRenderer(LiveWallpaper.this));
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPref, String key)
		{
			// The key is ignored, so any change reloads all options.
			App.LoadOptions(LiveWallpaper.this, true);
		}

		@Override
		public void onDestroy()
		{
			super.onDestroy();
			accelerometer.StopListenSensor();
			glSurfaceView.onDestroy();
			// Without this, preference changes would keep reloading options after the engine is
			// gone.
			PreferenceManager.getDefaultSharedPreferences(LiveWallpaper.this).unregisterOnSharedPreferenceChangeListener(this);
		}
	}
}
