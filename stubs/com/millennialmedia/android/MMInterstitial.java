// Stand-in for the MMedia ad SDK: there is no ad server, every request fails.
package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

public class MMInterstitial implements MMAd
{
	private String apid;
	RequestListener listener;

	public MMInterstitial(Context context)
	{
	}

	public void setApid(String apid) { this.apid = apid; }
	public void setMMRequest(MMRequest request) {}
	public void setListener(RequestListener listener) { this.listener = listener; }

	public void fetch()
	{
		MMSDK.failLater(this, "interstitial " + apid);
	}

	public boolean display()
	{
		Log.i(MMSDK.TAG, "display: nothing fetched");
		return false;
	}
}
