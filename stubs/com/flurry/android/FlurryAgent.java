// Stand-in for the Flurry analytics service, offline: sessions go to the log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	private static final String TAG = "Flurry";

	/**
	 * The key goes unused here, unlike the real agent.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "session started for " + context.getPackageName());
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session ended for " + context.getPackageName());
	}
}
