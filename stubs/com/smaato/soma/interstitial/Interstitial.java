// Stand-in for the Smaato ad SDK: there is no ad server, every request fails.
package com.smaato.soma.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.smaato.soma.AdSettings;

public class Interstitial
{
	private static final String TAG = "Smaato";
	private final AdSettings adSettings = new AdSettings();
	private InterstitialAdListener listener;

	public Interstitial(Activity activity)
	{
	}

	public AdSettings getAdSettings() { return adSettings; }
	public void setInterstitialAdListener(InterstitialAdListener listener) { this.listener = listener; }

	/**
	 * Only logs and posts onFailedToLoadAd, unlike the real SDK, which requests an ad.
	 */
	public void asyncLoadNewBanner()
	{
		Log.i(TAG, "interstitial " + adSettings);
		new Handler(Looper.getMainLooper()).post(new Runnable() { public void run()
		{
			if (listener != null)
				listener.onFailedToLoadAd();
		} });
	}

	public void show()
	{
		Log.i(TAG, "show: nothing loaded");
	}
}
