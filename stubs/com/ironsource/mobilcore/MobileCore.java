// Stand-in for the MobileCore ad SDK: there is no ad server, an offer wall closes at once.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore
{
	private static final String TAG = "MobileCore";

	public enum LOG_TYPE { PRODUCTION }

	public static void init(Activity activity, String devHash, LOG_TYPE logType)
	{
		Log.i(TAG, "init " + devHash);
	}

	public static void showOfferWall(Activity activity, CallbackResponse callback)
	{
		Log.i(TAG, "showOfferWall: closed, no ad server");
		if (callback != null)
			callback.onConfirmation(CallbackResponse.TYPE.CLOSED);
	}
}
