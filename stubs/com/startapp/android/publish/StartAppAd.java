// Stand-in for the StartApp SDK's full-screen ad, offline: a load makes it ready on the main
// looper, and showAd puts up a plain placeholder.
package com.startapp.android.publish;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class StartAppAd implements Ad {
	private boolean ready;

	public static void init(Context context, String developerId, String appId) {
	}

	public StartAppAd(Context context) {
	}

	public void loadAd() {
		// Nothing is fetched, unlike the real SDK; ready turns true on the main looper.
		new Handler(Looper.getMainLooper()).post(() -> ready = true);
	}

	public boolean isReady() {
		return ready;
	}

	public void showAd(Context context) {
		ready = false;
		TextView ad = new TextView(context);
		ad.setGravity(Gravity.CENTER);
		ad.setBackgroundColor(Color.rgb(0, 130, 60));
		ad.setTextColor(Color.WHITE);
		ad.setText("StartApp ad");
		Dialog dialog = new Dialog(context);
		dialog.setContentView(ad);
		dialog.show();
	}
}
