/*
 * Settings row that appends a Smaato banner accepting any ad type to the preference's layout and
 * starts an asynchronous load when the view is created. Both listeners are empty. Any exception
 * from configuring or loading is swallowed, so the row is still returned.
 */
package advertise;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdType;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.BaseView;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.exception.AdReceiveFailed;
import com.smaato.soma.exception.ClosingLandingPageFailed;

public class SOMAPreference extends Preference
{

    
    public SOMAPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SOMAPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SOMAPreference(Context context) {
        super(context);
    }

    /**
     * The context is cast to Activity and the row view to LinearLayout, so both must hold.
     */
    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        Activity activity = (Activity)getContext();
        final BannerView mBanner = new BannerView(activity);
		mBanner.getAdSettings().setAdType(AdType.ALL);
        ((LinearLayout)view).addView(mBanner);
		mBanner.addAdListener(new AdListenerInterface() {

			@Override
			public void onReceiveAd(AdDownloaderInterface downloader, ReceivedBannerInterface banner)
					throws AdReceiveFailed {}});
		mBanner.setBannerStateListener(new BannerStateListener() {

			@Override
			public void onWillOpenLandingPage(BaseView banner) {		}

			@Override
			public void onWillCloseLandingPage(BaseView banner)	throws ClosingLandingPageFailed {		}});
		// The banner is attached before this block runs, so the row view is returned with it in
		// place even if loading throws.
		try
		{
			 mBanner.getAdSettings().setAdspaceId(0);
			 mBanner.getAdSettings().setPublisherId(0);
			 mBanner.setLocationUpdateEnabled(false);
			 mBanner.asyncLoadNewBanner();
		}
		catch (Exception e)
		{}
        return view;
    }
}
