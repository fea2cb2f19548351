// Stand-in for the AdMob SDK's full-screen ad, offline: a load makes it ready on the main
// looper, and show() puts up a plain placeholder whose dismissal the AdListener is told of.
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd implements Ad {
	private final Activity activity;
	private AdListener adListener;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * The request is ignored and onReceiveAd is never called; the real SDK tells the listener when
	 * an ad arrives.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> ready = true);
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		ready = false;
		TextView ad = new TextView(activity);
		ad.setGravity(Gravity.CENTER);
		ad.setBackgroundColor(Color.rgb(230, 120, 0));
		ad.setTextColor(Color.BLACK);
		ad.setText("AdMob ad");
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(ad);
		dialog.setOnDismissListener(d -> {
			if (adListener != null) {
				adListener.onDismissScreen(this);
			}
		});
		dialog.show();
	}
}
