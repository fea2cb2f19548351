// Stand-in for the BugSense crash-report service, offline: sessions and exceptions go to the log.
package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

public class BugSenseHandler {
	private static final String TAG = "BugSense";

	/**
	 * The key is ignored here; the real SDK reports with it.
	 */
	public static void initAndStartSession(Context context, String apiKey) {
		Log.i(TAG, "session started for " + context.getPackageName());
	}

	public static void closeSession(Context context) {
		Log.i(TAG, "session closed for " + context.getPackageName());
	}

	public static void sendExceptionMessage(String key, String value, Exception exception) {
		Log.e(TAG, key + ": " + value, exception);
	}
}
