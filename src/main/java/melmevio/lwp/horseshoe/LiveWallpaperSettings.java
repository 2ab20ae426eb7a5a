/*
 * Settings screen built from R.xml.settings that also drives ads: onCreate counts the run and
 * shows the entering ad only when WriteRunCount returns true.
 */
package melmevio.lwp.horseshoe;

import advertise.AdvertiseShower;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class LiveWallpaperSettings extends PreferenceActivity
{
	private AdvertiseShower advertiseShower;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		App.OnStart(this);
		advertiseShower = new AdvertiseShower(this);
		if (App.WriteRunCount(this))
			advertiseShower.showAdvertiseOnEnter();
	}

	@Override
	public void onBackPressed()
	{
		// Back skips super; the activity closes only if AdvertiseShower finishes it.
		advertiseShower.showAdvertiseOnBack();
	}
}
