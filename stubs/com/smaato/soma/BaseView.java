// Stand-in for the Smaato ad SDK: there is no ad server, every request fails.
package com.smaato.soma;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.smaato.soma.exception.AdReceiveFailed;

import java.util.ArrayList;

// the banner downloads its own ads; with no ad server each download hands its listeners an empty banner
public class BaseView extends View implements AdDownloaderInterface
{
	static final String TAG = "Smaato";
	private final AdSettings adSettings = new AdSettings();
	private final ArrayList<AdListenerInterface> listeners = new ArrayList<AdListenerInterface>();

	public BaseView(Context context)
	{
		super(context);
	}

	public AdSettings getAdSettings() { return adSettings; }
	public void addAdListener(AdListenerInterface listener) { listeners.add(listener); }
	public void setBannerStateListener(BannerStateListener listener) {}
	public void setLocationUpdateEnabled(boolean enabled) {}

	public void asyncLoadNewBanner()
	{
		Log.i(TAG, "banner " + adSettings);
		new Handler(Looper.getMainLooper()).post(new Runnable() { public void run()
		{
			for (AdListenerInterface listener : listeners)
			{
				try
				{
					listener.onReceiveAd(BaseView.this, new ReceivedBannerInterface() {});
				}
				catch (AdReceiveFailed e)
				{
					Log.e(TAG, "onReceiveAd", e);
				}
			}
		} });
	}
}
