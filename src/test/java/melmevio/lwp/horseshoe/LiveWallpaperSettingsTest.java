/*
 * Starts LiveWallpaperSettings under Robolectric and checks its preference rows, the ad banners
 * their rows add, and the ads asked for on entering and on Back. Results are judged from the SDK
 * log tags.
 */
package melmevio.lwp.horseshoe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import advertise.AdvertiseShowerTest;
import com.millennialmedia.android.MMAdView;
import com.smaato.soma.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperSettingsTest
{
	private LiveWallpaperSettings start()
	{
		return Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
	}

	private View banner(LiveWallpaperSettings settings, String key)
	{
		// A null convertView makes the preference build a fresh row view.
		ViewGroup row = (ViewGroup) settings.findPreference(key).getView(null, settings.getListView());
		// Idling runs the banner's posted request before it is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		// The banner is taken to be the row's last child.
		return row.getChildAt(row.getChildCount() - 1);
	}

	private String logs(String tag)
	{
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			text.append(item.msg).append('\n');
		return text.toString();
	}

	@Test
	public void rowsHoldOptionKeysAndAdBanners()
	{
		LiveWallpaperSettings settings = start();
		for (String key : new String[] { "prfTouch", "prfScrenUnlock", "prfPermanentAction",
				"prfRotationSpeed", "prfLogoDistance", "prfAccSensitivity" })
			assertNotNull(key, settings.findPreference(key));

		View mmedia = banner(settings, "prfMMedia");
		assertTrue(mmedia instanceof MMAdView);
		// The default screen width asks MMedia for a 320x50 banner.
		assertTrue(logs("MMedia").contains("320x50"));
		// The banner is GONE once its posted request has run.
		assertEquals(View.GONE, mmedia.getVisibility());
		assertTrue(banner(settings, "prfSOMA") instanceof BannerView);
		assertTrue(logs("Smaato").contains("banner"));
	}

	@Test
	@Config(qualifiers = "w800dp")
	public void wideScreenGetsLeaderboard()
	{
		banner(start(), "prfMMedia");
		// Beyond 800dp the request becomes 728x90.
		assertTrue(logs("MMedia").contains("728x90"));
	}

	@Test
	public void secondRunEnteringAsksMMediaThenMobileCore() throws Exception
	{
		AdvertiseShowerTest.clearNetworkErrors();
		// Preferences persist across the two starts, so the run count goes 1 then 2. Only the
		// second start shows the MMedia interstitial and the MobileCore offer wall.
		App.wasWriteCount = false;
		start();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(logs("MMedia").contains("interstitial"));
		assertEquals("", logs("MobileCore"));

		App.wasWriteCount = false;
		start();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logs("MMedia").contains("interstitial"));
		assertTrue(logs("MobileCore").contains("showOfferWall"));
	}

	@Test
	public void backFinishesAfterOfferWallOrAtOnceOffline()
	{
		LiveWallpaperSettings online = start();
		// Online, Back shows the offer wall, whose immediate close leaves the activity finishing.
		online.onBackPressed();
		assertTrue(online.isFinishing());
		assertTrue(logs("MobileCore").contains("showOfferWall"));

		// Clearing the logs lets the offline check see only new entries.
		ShadowLog.reset();
		LiveWallpaperSettings offline = start();
		shadowOf((ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Offline, Back finishes at once with no offer wall.
		offline.onBackPressed();
		assertTrue(offline.isFinishing());
		assertEquals("", logs("MobileCore"));
	}
}
