// Stand-in for the Smaato ad SDK: there is no ad server, every request fails.
package com.smaato.soma;

public class AdSettings
{
	AdType adType = AdType.ALL;
	long publisherId;
	long adspaceId;

	public void setAdType(AdType adType) { this.adType = adType; }
	public void setPublisherId(long publisherId) { this.publisherId = publisherId; }
	public void setAdspaceId(long adspaceId) { this.adspaceId = adspaceId; }

	public String toString()
	{
		return adType + " publisher " + publisherId + " adspace " + adspaceId;
	}
}
