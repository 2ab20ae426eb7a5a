// Stand-in for the MMedia ad SDK: there is no ad server, every request fails.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MMSDK
{
	static final String TAG = "MMedia";

	public static void initialize(Context context)
	{
		Log.i(TAG, "initialize");
	}

	public static int getDefaultAdId()
	{
		return 1897808289;
	}

	// the request's failure reaches the listener that is set when the main looper runs it
	static void failLater(final MMAd ad, final String what)
	{
		Log.i(TAG, what);
		new Handler(Looper.getMainLooper()).post(new Runnable() { public void run()
		{
			RequestListener listener = ad instanceof MMAdView ? ((MMAdView)ad).listener : ((MMInterstitial)ad).listener;
			if (listener != null)
				listener.requestFailed(ad, new MMException("no ad server: " + what));
		} });
	}
}
