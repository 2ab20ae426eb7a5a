/*
 * Picks and shows full-screen ads for an Android activity from three SDKs (Millennial Media
 * interstitial, MobileCore offer wall, Smaato interstitial), and also offers small device, network
 * and preference helpers. showAdvertiseOnEnter checks connectivity, then posts a UI-thread task
 * that picks the first network not yet marked failed in a static flag array shared by all
 * instances. When a network throws, or its load-failure callback fires, that network is flagged
 * and selection runs again; the flags are never cleared, so a flagged network stays skipped for
 * the life of the process. The back path instead shows the offer wall and finishes the activity on
 * confirmation, or finishes at once when offline.
 */
package advertise;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;

import java.util.Random;

public class AdvertiseShower {

	/**
	 * Used for system services, preferences, the UI thread and finishing; every instance method
	 * except LoadAsyncAdvertise uses it without a null check.
	 */
	private Activity activity;
	private boolean wasBannerAdded = false;
	public static final int AD_MMEDIA = 0;
	public static final int AD_MOBILECORE = 1;
	public static final int AD_SMAATO = 2;
	/**
	 * Failure flag per network, indexed by the AD_ constants; it starts all false and is static,
	 * so it outlives any one instance.
	 */
	private static boolean[] advertiseErrors = new boolean[3];
	private static Random rand = null;
	
	public AdvertiseShower(Activity _activity)
	{
		activity = _activity;
	}
	
	/**
	 * Compares the default display's pixel size, so a square display counts as not portrait.
	 */
	public static boolean isPortraitMode(Context context)
	{
	    DisplayMetrics displayMetrics = new DisplayMetrics();
	    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    wm.getDefaultDisplay().getMetrics(displayMetrics);
	    int screenWidth = displayMetrics.widthPixels;
	    int screenHeight = displayMetrics.heightPixels;
	    return screenHeight > screenWidth;
	}
	
	// SIM country, falling back to the locale country; true for "ru" and "ua"
	public static boolean isSNG_Country(Context context)
	{
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String countryCode = tm.getSimCountryIso();
		if (countryCode == null || countryCode.length() == 0)
		{
			Configuration c = context.getResources().getConfiguration();
			countryCode = c.locale.getCountry();
		}
		// An empty result from both sources returns false; lower-casing lets upper-case codes
		// match.
		if (countryCode != null && countryCode.length() != 0)
			countryCode = countryCode.toLowerCase();
		else
			return false;
	
		if (countryCode.equals("ru") || countryCode.equals("ua"))
		{
			return true;
		}
		return false;
	}

	/**
	 * True only when the SIM reports a country code, so a device with no readable SIM is treated
	 * as not a phone.
	 */
	public static boolean isPhone(Context context)
	{
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String countryCode = tm.getSimCountryIso();
		if (countryCode == null || countryCode.length() == 0)
			return false;
		return true;
	}
	
	/**
	 * Strictly greater: passing the running API level returns false.
	 */
	public static boolean isOSVersionMoreThan(Context context, int version)
	{
		return Build.VERSION.SDK_INT > version;
	}

	/**
	 * Returns a value in [_from, _to) with the upper bound excluded, so (3, 7) yields 3 to 6. When
	 * _to is below _from the span is fixed at 10, giving [_from, _from + 10). Equal bounds make
	 * distance 0, and Random.nextInt(0) throws IllegalArgumentException.
	 */
	public static int RandomFromTo(int _from, int _to)
	{
	        if (rand == null)
	                rand = new Random();
	        int distance;
	        if (_to < _from)
	                distance = _from + 10 - _from;
	        else
	                distance = _to - _from;
	        return rand.nextInt(distance) + _from;
	}

	public static boolean randomBoolean()
	{
	        if (rand == null)
	                rand = new Random();
	        return rand.nextBoolean();
	}
	
	/**
	 * A network that is still connecting counts as online, and no active network means offline.
	 */
	public boolean isOnline()
	{
	    ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) 
	    {
	        return true;
	    }
	    return false;
	}

	static public boolean isOnline(Context ctx)
	{
	    ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) 
	    {
	        return true;
	    }
	    return false;
	}
	
	/**
	 * Does nothing when offline; failure paths call it again to move on to the next network.
	 */
	public void showAdvertiseOnEnter()
	{
		if (isOnline())
		{
			LoadAsyncAdvertise();
		}
	}

	/**
	 * Indexes outside the flag array are ignored.
	 */
	public void setAdNetworkError(int adnetwork)
	{
		if (adnetwork >= 0 && adnetwork < advertiseErrors.length)
			advertiseErrors[adnetwork] = true;
	}
	
	/**
	 * Missing keys read as false, and writeOption only ever stores true, so these work as one-way
	 * flags.
	 */
	public boolean readOption(String option)
	{
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
	    return sharedPref.getBoolean(option, false);
	}

	public void writeOption(String option)
	{
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
	    SharedPreferences.Editor editor = sharedPref.edit();
	    editor.putBoolean(option, true);
	    editor.commit();
	}

	private void LoadAsyncAdvertise()
	{
		if (activity != null)
		{
			// The SDK calls run inside a Runnable posted to the UI thread, including when this is
			// reached from an SDK callback.
			activity.runOnUiThread(new Runnable() { public void run() 
			{
				int advNumber = 0;
				int count = 0;
				try {
					// skip networks that have already failed
					while (count <= advertiseErrors.length && advertiseErrors[advNumber])
					{
						advNumber++;
						count++;
						if (advNumber >= advertiseErrors.length)
							advNumber = 0;
					}

					// With only MMedia flagged ({true,false,false}), the loop stops at 1 and shows
					// MobileCore. With all three flagged, it makes four passes and exits with
					// advNumber 1, so MobileCore is shown anyway.
					switch (advNumber)
					{
					case AD_MMEDIA: showMMedia(); break;
					case AD_MOBILECORE: showMobileCore(); break;
					case AD_SMAATO : showSMAATO(); break;
					default: showMobileCore(); break;
					}
				}
				catch (Exception e)
				{
					if (e != null)
						if (e.getMessage() != null && e.getMessage().length() != 0)
							Log.e("LoadAsyncAdvertise"+Integer.toString(0), e.getMessage());
					// mark the network failed and try the next one, unless all have failed
					if (!advertiseErrors[advNumber])
					{
						// The flag has to be set before the retry so that the new selection loop
						// skips this network instead of picking it again.
						setAdNetworkError(advNumber);
						showAdvertiseOnEnter();
					}
				}
			} });
		}
	}

	/**
	 * Offline, the activity finishes at once. Online, finishing is left to the offer wall's
	 * confirmation callback.
	 */
	public void showAdvertiseOnBack()
	{
		if (!isOnline())
			activity.finish();
		else
		{
			showMobileCoreFinishActivity();
			wasBannerAdded = false;
		}
	}
	
	public void addLeadboltBanner()
	{
	}

	
	public void showMobileCoreFinishActivity()
	{
		if (!isOnline())
			activity.finish();
		else
		{
			MobileCore.init( activity, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION);
			MobileCore.showOfferWall(activity, new CallbackResponse() {

		        @Override
		        public void onConfirmation(CallbackResponse.TYPE arg0) {
		        	// Any confirmation type ends the activity.
		        	activity.finish();
		        }
		    });
		}
	}
	
	
	/**
	 * Back-path form of the interstitial: the activity finishes when the overlay closes or is
	 * tapped. A failed request falls back to the MobileCore offer wall, which also finishes it.
	 */
	private void showMMediaFinishActivity()
	{
		if (!isOnline())
			activity.finish();
		else
		{
			MMSDK.initialize(activity);
			final MMInterstitial interstitial = new MMInterstitial(activity);
			MMRequest request = new MMRequest();
			interstitial.setMMRequest(request);
			interstitial.setApid("YOUR_MMEDIA_INTERSTITIAL_APID");
			interstitial.fetch();
			interstitial.setListener(new RequestListener()
				{
					public void requestCompleted(MMAd mmai) { interstitial.display(); }
					public void MMAdOverlayClosed(MMAd mmad) { activity.finish(); }
					public void MMAdOverlayLaunched(MMAd mmad) {}
					public void MMAdRequestIsCaching(MMAd mmad) {}
					public void onSingleTap(MMAd mmad) { activity.finish(); }
					public void requestFailed(MMAd mmad, MMException e) { showMobileCoreFinishActivity(); }
				});
		}
	}

	/**
	 * No callback is passed, so AD_MOBILECORE is flagged only when a call here throws, through the
	 * catch in LoadAsyncAdvertise.
	 */
	private void showMobileCore()
	{
		MobileCore.init( activity, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION);
		MobileCore.showOfferWall( activity, null);
	}

	/**
	 * Loading is asynchronous: onReadyToShow shows the ad, and a load failure flags AD_SMAATO and
	 * restarts selection.
	 */
	private void showSMAATO()
	{
		final Interstitial interstitial = new Interstitial(activity);
		InterstitialAdListener interstitialListener = new InterstitialAdListener()
		{
			public void onFailedToLoadAd() 
			{
				setAdNetworkError(AD_SMAATO);
				showAdvertiseOnEnter();
			}
			public void onReadyToShow() { interstitial.show(); }
			public void onWillOpenLandingPage() {}
			public void onWillShow() {}
			public void onWillClose() {}
		};

		interstitial.setInterstitialAdListener(interstitialListener);
		interstitial.getAdSettings().setPublisherId(0);
		interstitial.getAdSettings().setAdspaceId(0);
		interstitial.asyncLoadNewBanner();
	}
	
	/**
	 * fetch is asynchronous. On success the listener displays the interstitial; on failure it
	 * flags AD_MMEDIA and restarts selection.
	 */
	private void showMMedia()
	{
		MMSDK.initialize(activity);
		final MMInterstitial interstitial = new MMInterstitial(activity);
		MMRequest request = new MMRequest();
		interstitial.setMMRequest(request);
		interstitial.setApid("YOUR_MMEDIA_INTERSTITIAL_APID");
		interstitial.fetch();
		interstitial.setListener(new RequestListener()
		{
			public void requestCompleted(MMAd mmai) { interstitial.display(); }
			public void requestFailed(MMAd mmad, MMException e) 
			{
				setAdNetworkError(AD_MMEDIA);
				showAdvertiseOnEnter();
			}
			public void MMAdOverlayClosed(MMAd mmad) {}
			public void MMAdOverlayLaunched(MMAd mmad) {}
			public void MMAdRequestIsCaching(MMAd mmad) {}
			public void onSingleTap(MMAd mmad) {}
		});
	}
}
