// Stand-in for the Smaato ad SDK: there is no ad server, every request fails.
package com.smaato.soma;

import com.smaato.soma.exception.ClosingLandingPageFailed;

public interface BannerStateListener
{
	public void onWillOpenLandingPage(BaseView banner);
	public void onWillCloseLandingPage(BaseView banner) throws ClosingLandingPageFailed;
}
