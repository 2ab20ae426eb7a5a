package advertise;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.RequestListener;

// MMedia listener whose callbacks do nothing; override the ones you need
public class AdListener implements RequestListener
{
	public void requestCompleted(MMAd ad) {}
	/**
	 * A failed request is dropped here. Nothing is retried or logged unless a subclass does it.
	 */
	public void requestFailed(MMAd ad, MMException e) {}
	public void MMAdOverlayClosed(MMAd ad) {}
	public void MMAdOverlayLaunched(MMAd ad) {}
	public void MMAdRequestIsCaching(MMAd ad) {}
	public void onSingleTap(MMAd ad) {}
}
