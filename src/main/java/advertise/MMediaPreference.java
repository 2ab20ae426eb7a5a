/*
 * Settings row that appends a Millennial Media banner to the preference's own layout. It picks the
 * largest of three standard sizes whose width in dp fits the screen's current pixel width. The
 * banner is requested when the view is created and hidden if the request fails.
 */
package advertise;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

public class MMediaPreference extends Preference 
{
    /**
     * Sizes are in dp; canFit converts them to pixels before comparing.
     */
    private static final int BANNER_AD_WIDTH = 320;
    private static final int BANNER_AD_HEIGHT = 50;
    private static final int MED_BANNER_WIDTH = 480;
    private static final int MED_BANNER_HEIGHT = 60;
    private static final int IAB_LEADERBOARD_WIDTH = 728;
    private static final int IAB_LEADERBOARD_HEIGHT = 90;
    public MMediaPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MMediaPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMediaPreference(Context context) {
        super(context);
    }

    /**
     * The context must be an Activity and the default row view a LinearLayout, since both are
     * cast.
     */
    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        final Activity activity = (Activity)getContext();
        final MMAdView adView = new MMAdView(activity);
        adView.setApid("YOUR_MMEDIA_BANNER_APID");
        adView.setId(MMSDK.getDefaultAdId());
        
        // defaults
        int placementWidth = BANNER_AD_WIDTH;
        int placementHeight = BANNER_AD_HEIGHT;
        // Sizes are tried widest first. At density 2.0, a 1280 px wide screen fails 728 dp (1456
        // px) but fits 480 dp (960 px), so it gets 480x60; a screen that fits neither stays at
        // 320x50.
        if (canFit(IAB_LEADERBOARD_WIDTH, activity)) {
        	placementWidth = IAB_LEADERBOARD_WIDTH;
        	placementHeight = IAB_LEADERBOARD_HEIGHT;
		}
		else if (canFit(MED_BANNER_WIDTH, activity)) {
			placementWidth = MED_BANNER_WIDTH;
			placementHeight = MED_BANNER_HEIGHT;
		}

        adView.setWidth(placementWidth);
        adView.setHeight(placementHeight);    
        ((LinearLayout)view).addView(adView);
        MMRequest mmRequest = new MMRequest();

        adView.setMMRequest(mmRequest);
        adView.getAd();
        adView.setId(MMSDK.getDefaultAdId());
        adView.setListener(new AdListener() {

            @Override
            public void requestFailed(MMAd ad, MMException e) {
                // GONE takes the failed banner out of the row's layout entirely.
                adView.setVisibility(View.GONE);
                super.requestFailed(ad, e);
            }
        });
        return view;
    }

	/**
	 * Measures the current width, so the result can change with orientation.
	 */
	protected boolean canFit(int adWidth, Activity activity)
	{
		int adWidthPx =  (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, adWidth, activity.getResources().getDisplayMetrics());
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return metrics.widthPixels >= adWidthPx;
	}


}
