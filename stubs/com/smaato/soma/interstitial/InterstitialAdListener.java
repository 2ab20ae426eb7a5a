// Stand-in for the Smaato ad SDK: there is no ad server, every request fails.
package com.smaato.soma.interstitial;

public interface InterstitialAdListener
{
	public void onFailedToLoadAd();
	public void onReadyToShow();
	public void onWillOpenLandingPage();
	public void onWillShow();
	public void onWillClose();
}
