// Stand-in for the MobileCore ad SDK: there is no ad server, an offer wall closes at once.
package com.ironsource.mobilcore;

public interface CallbackResponse
{
	public enum TYPE { CLOSED }

	public void onConfirmation(TYPE type);
}
