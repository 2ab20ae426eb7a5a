// Stand-in for the MMedia ad SDK: there is no ad server, every request fails.
package com.millennialmedia.android;

import android.app.Activity;
import android.view.View;

public class MMAdView extends View implements MMAd
{
	private String apid;
	private int width;
	private int height;
	RequestListener listener;

	public MMAdView(Activity activity)
	{
		super(activity);
	}

	public void setApid(String apid) { this.apid = apid; }
	public void setMMRequest(MMRequest request) {}
	public void setWidth(int width) { this.width = width; }
	public void setHeight(int height) { this.height = height; }
	public void setListener(RequestListener listener) { this.listener = listener; }

	/**
	 * Here getAd only logs and posts a failure, unlike the real SDK, which requests an ad.
	 */
	public void getAd()
	{
		MMSDK.failLater(this, "banner " + apid + " " + width + "x" + height);
	}
}
