// Stand-in for the AdMob SDK's banner, offline: a plain placeholder of the banner's size, one
// solid shape with a word, that shows where the last request it loaded was asked for.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

	/**
	 * adUnitId is ignored here; the real SDK uses it to choose which ads to serve.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (adSize.width * density),
				(int) (adSize.height * density)));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(20, 40, 120));
		setTextColor(Color.WHITE);
		setText("Ad");
	}

	public void loadAd(AdRequest request) {
		setText(request.location == null ? "Ad" : "Ad near "
				+ request.location.getLatitude() + "," + request.location.getLongitude());
	}
}
