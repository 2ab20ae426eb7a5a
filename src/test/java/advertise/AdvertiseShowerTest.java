/*
 * Runs Robolectric tests of AdvertiseShower against ad SDK classes that log under the tags MMedia,
 * MobileCore and Smaato. Results are read from ShadowLog and from the static advertiseErrors
 * array. The SDKs post their callbacks, so the main looper must be idled after
 * showAdvertiseOnEnter. The array outlives each test, so clearNetworkErrors resets it first.
 */
package advertise;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseShowerTest
{
	/**
	 * JUnit makes a new instance per test, so each test gets its own activity and shower.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AdvertiseShower shower = new AdvertiseShower(activity);

	@Test
	public void optionIsFalseUntilWritten()
	{
		// An option never written reads as false.
		assertFalse(shower.readOption("prfAdShown"));
		shower.writeOption("prfAdShown");
		assertTrue(shower.readOption("prfAdShown"));
	}

	@Test
	public void onlineFollowsTheActiveNetwork()
	{
		// Robolectric starts with a connected active network.
		assertTrue(shower.isOnline());
		// With no active network both isOnline overloads report offline.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(shower.isOnline());
		assertFalse(AdvertiseShower.isOnline(activity));
		// When offline, entering asks no network for an ad, so none of the three tags logs
		// anything.
		shower.showAdvertiseOnEnter();
		shadowOf(Looper.getMainLooper()).idle();
		for (String sdk : new String[] { "MMedia", "MobileCore", "Smaato" })
			assertTrue(ShadowLog.getLogsForTag(sdk).isEmpty());
	}

	// the failed networks are static, so each test starts with none failed
	public static boolean[] clearNetworkErrors() throws Exception
	{
		// Reflection is needed because the field is private.
		Field errors = AdvertiseShower.class.getDeclaredField("advertiseErrors");
		errors.setAccessible(true);
		boolean[] failed = (boolean[]) errors.get(null);
		Arrays.fill(failed, false);
		return failed;
	}

	@Test
	public void enteringSkipsFailedNetworks() throws Exception
	{
		clearNetworkErrors();
		shower.setAdNetworkError(AdvertiseShower.AD_MMEDIA);
		shower.setAdNetworkError(AdvertiseShower.AD_MOBILECORE);
		// After these three marks, entering logs nothing under MMedia. Smaato's first log is an
		// interstitial request and the second MobileCore log is showOfferWall.
		shower.setAdNetworkError(3);
		shower.showAdvertiseOnEnter();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag("MMedia").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("Smaato").get(0).msg.startsWith("interstitial"));
		assertTrue(ShadowLog.getLogsForTag("MobileCore").get(1).msg.startsWith("showOfferWall"));
	}

	/**
	 * Replaces MobileCore.showOfferWall with one that throws.
	 */
	@Implements(MobileCore.class)
	public static class FailingOfferWall
	{
		@Implementation
		public static void showOfferWall(Activity activity, CallbackResponse callback)
		{
			throw new IllegalStateException("offer wall failed");
		}
	}

	/**
	 * instrumentedPackages lets Robolectric shadow this non-Android SDK class.
	 */
	@Test
	@Config(shadows = FailingOfferWall.class, instrumentedPackages = "com.ironsource.mobilcore")
	public void networkThatThrowsIsMarkedFailed() throws Exception
	{
		boolean[] failed = clearNetworkErrors();
		shower.setAdNetworkError(AdvertiseShower.AD_MMEDIA);
		shower.showAdvertiseOnEnter();
		shadowOf(Looper.getMainLooper()).idle();
		// The throw marks MobileCore failed, and entering then tries Smaato. Smaato's posted load
		// failure marks it too, after exactly one logged request.
		assertTrue(failed[AdvertiseShower.AD_MOBILECORE]);
		assertTrue(failed[AdvertiseShower.AD_SMAATO]);
		assertEquals(1, ShadowLog.getLogsForTag("Smaato").size());
	}

	@Test
	@Config(qualifiers = "en-rUA")
	public void sngCountryComesFromSimElseLocale()
	{
		// The locale is UA from the qualifiers, so the SIM country is varied here.
		ShadowTelephonyManager sim = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		// A RU SIM counts as SNG and as a phone.
		sim.setSimCountryIso("RU");
		assertTrue(AdvertiseShower.isSNG_Country(activity));
		assertTrue(AdvertiseShower.isPhone(activity));
		// A us SIM does not count.
		sim.setSimCountryIso("us");
		assertFalse(AdvertiseShower.isSNG_Country(activity));
		// With no SIM country the UA locale decides, and the device is no longer counted as a
		// phone.
		sim.setSimCountryIso("");
		assertTrue(AdvertiseShower.isSNG_Country(activity));
		assertFalse(AdvertiseShower.isPhone(activity));
	}

	@Test
	public void osVersionIsComparedWithTheRunningOne()
	{
		// The two asserts pin where the comparison with the running SDK level turns false, between
		// 34 and 35.
		assertTrue(AdvertiseShower.isOSVersionMoreThan(activity, 34));
		assertFalse(AdvertiseShower.isOSVersionMoreThan(activity, 35));
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp")
	public void portraitWhenTallerThanWide()
	{
		assertTrue(AdvertiseShower.isPortraitMode(activity));
		// Swapping to 480 wide by 320 high makes the same activity landscape.
		RuntimeEnvironment.setQualifiers("w480dp-h320dp");
		assertFalse(AdvertiseShower.isPortraitMode(activity));
	}

	@Test
	public void randomStaysInItsRange()
	{
		for (int i = 0; i < 50; i++)
		{
			// In order, the result stays in 3 to 5.
			int inOrder = AdvertiseShower.RandomFromTo(3, 6);
			assertTrue(inOrder >= 3 && inOrder < 6);
			// Reversed bounds raise no error; the assert accepts only 6 to 15.
			int reversed = AdvertiseShower.RandomFromTo(6, 3);
			assertTrue(reversed >= 6 && reversed < 16);
		}
	}
}
