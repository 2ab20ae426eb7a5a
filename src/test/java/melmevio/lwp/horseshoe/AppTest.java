/*
 * Tests App's static option loading, run counting, stored-value parsing and GL error checks
 * through the default shared preferences. App keeps its state in static fields, so flags such as
 * wasWriteCount and onStartRuunedinThisApp are reset by hand before a test relies on them.
 */
package melmevio.lwp.horseshoe;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

	@Test
	public void loadOptionsReadsTextFloatIntAndNonNumber()
	{
		// Values come in several forms. Text "25" gives rotateSpeed 1 (LiveWallpaperTest shows
		// "50" gives 2), float 3 gives unlockScreenEffect 3, and int 0 gives logoDistance 1.
		// Unparsable "fast" gives sensitivity 0, and the unset touch option gives 1.
		prefs.edit().putString("prfRotationSpeed", "25").putFloat("prfScrenUnlock", 3f)
			.putInt("prfLogoDistance", 0).putString("prfAccSensitivity", "fast").commit();
		App.LoadOptions(ctx, true);
		assertEquals(1f, App.rotateSpeed, 0.001);
		assertEquals(3, App.unlockScreenEffect);
		assertEquals(1f, App.logoDistance, 0.001);
		assertEquals(0f, App.accSensativity, 0.001);
		assertEquals(1, App.touchEffect);
	}

	@Test
	public void rotateSpeedIsNeverZero()
	{
		prefs.edit().putString("prfRotationSpeed", "0").commit();
		App.LoadOptions(ctx, true);
		// A speed of "0" is raised to 0.1 rather than kept at zero.
		assertEquals(0.1f, App.rotateSpeed, 0.001);
	}

	@Test
	public void runCountIsOncePerProcessAndSecondRunFollows()
	{
		App.onStartRuunedinThisApp = false;
		App.OnStart(ctx);
		assertTrue(App.onStartRuunedinThisApp);

		App.wasWriteCount = false;
		// The first call writes count 1 and returns false. The second call in the same process is
		// skipped because wasWriteCount is now set.
		assertFalse(App.WriteRunCount(ctx));
		assertFalse(App.WriteRunCount(ctx));
		assertFalse(App.isSecondRun(ctx));
		App.wasWriteCount = false;
		// After the reset the count reaches 2, which is the first time WriteRunCount and
		// isSecondRun report true.
		assertTrue(App.WriteRunCount(ctx));
		assertTrue(App.isSecondRun(ctx));
		assertEquals(2, prefs.getInt("prfRunCount", 0));
	}

	@Test
	public void parseStoredValueSplitsOnSemicolon()
	{
		assertArrayEquals(new String[] { "a", "b" }, App.parseStoredValue("a;b"));
		// Empty input gives null, not an empty array.
		assertNull(App.parseStoredValue(""));
	}

	@Implements(GLES20.class)
	public static class ShadowGlError
	{
		/**
		 * Returned once and then cleared, the way glGetError reports a pending error.
		 */
		static int pending;

		@Implementation
		protected static int glGetError()
		{
			int error = pending;
			pending = GLES20.GL_NO_ERROR;
			return error;
		}
	}

	@Test
	@Config(shadows = ShadowGlError.class)
	public void glErrorsAreLoggedAndOnlyCheckGlErrorThrows()
	{
		ShadowGlError.pending = GLES20.GL_INVALID_ENUM;
		// The no-throw variant only logs under opengl2.
		App.checkGlErrorNoThrowError("quiet");
		assertTrue(ShadowLog.getLogsForTag("opengl2").get(0).msg.startsWith("quiet: glError"));

		// With no pending error, checkGlError returns normally.
		App.checkGlError("none pending");
		ShadowGlError.pending = GLES20.GL_OUT_OF_MEMORY;
		try
		{
			App.checkGlError("loud");
			fail();
		}
		catch (RuntimeException e)
		{
			assertEquals("loud: glError " + GLES20.GL_OUT_OF_MEMORY, e.getMessage());
		}
		// A pointer of -1 is reported as null; 0 is not.
		assertTrue(App.CheckNullPointer(-1, "p"));
		assertFalse(App.CheckNullPointer(0, "p"));
	}
}
