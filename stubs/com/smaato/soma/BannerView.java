// Stand-in for the Smaato ad SDK: there is no ad server, every request fails.
package com.smaato.soma;

import android.content.Context;

public class BannerView extends BaseView
{
	public BannerView(Context context)
	{
		super(context);
	}
}
