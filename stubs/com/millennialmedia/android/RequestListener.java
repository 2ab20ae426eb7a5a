// Stand-in for the MMedia ad SDK: there is no ad server, every request fails.
package com.millennialmedia.android;

public interface RequestListener
{
	public void requestCompleted(MMAd ad);
	public void requestFailed(MMAd ad, MMException e);
	public void MMAdOverlayClosed(MMAd ad);
	public void MMAdOverlayLaunched(MMAd ad);
	public void MMAdRequestIsCaching(MMAd ad);
	public void onSingleTap(MMAd ad);
}
