// Stand-in for the Facebook Android SDK's Facebook class, offline: authorize grants a local
// session, the feed dialog asks the user to share, and the session's feed lives in memory.
package com.facebook.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.UUID;

public class Facebook {
	private static final long SESSION_MILLIS = 60L * 24 * 60 * 60 * 1000;
	private final JSONArray feed = new JSONArray();
	private String accessToken;
	private long accessExpires;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	/**
	 * appId is ignored here; the real SDK throws IllegalArgumentException for null.
	 */
	public Facebook(String appId) {
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public boolean isSessionValid() {
		return accessToken != null
				&& (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/**
	 * Permissions are ignored and onComplete runs at once with no login screen, unlike the real
	 * SDK, which needs user consent.
	 */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		accessToken = UUID.randomUUID().toString();
		accessExpires = System.currentTimeMillis() + SESSION_MILLIS;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.onComplete(values);
	}

	/**
	 * Extends locally without ever calling the listener; the real SDK refreshes through the
	 * Facebook app's service.
	 */
	public boolean extendAccessTokenIfNeeded(Context context, DialogListener listener) {
		if (!isSessionValid()) {
			return false;
		}
		accessExpires = System.currentTimeMillis() + SESSION_MILLIS;
		return true;
	}

	public void dialog(Context context, String action, final Bundle parameters,
			final DialogListener listener) {
		StringBuilder text = new StringBuilder();
		for (String key : parameters.keySet()) {
			text.append(key).append(": ").append(parameters.getString(key)).append('\n');
		}
		new AlertDialog.Builder(context).setTitle(action).setMessage(text)
				.setPositiveButton("Share", (dialog, which) -> {
					try {
						Bundle values = new Bundle();
						values.putString("post_id", post(parameters));
						listener.onComplete(values);
					} catch (JSONException e) {
						listener.onFacebookError(new FacebookError(e.getMessage()));
					}
				})
				.setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
				.show();
	}

	public String request(String graphPath, Bundle parameters, String httpMethod)
			throws IOException {
		if (!isSessionValid() || !"me/feed".equals(graphPath)) {
			throw new IOException("no session, or no such path: " + graphPath);
		}
		try {
			if ("POST".equals(httpMethod)) {
				return new JSONObject().put("id", post(parameters)).toString();
			}
			return new JSONObject().put("data", feed).toString();
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private String post(Bundle parameters) throws JSONException {
		JSONObject post = new JSONObject().put("id", String.valueOf(feed.length() + 1));
		for (String key : parameters.keySet()) {
			post.put(key, parameters.getString(key));
		}
		feed.put(post);
		return post.getString("id");
	}
}
