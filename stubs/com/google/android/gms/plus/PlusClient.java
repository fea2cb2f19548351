// Stand-in for Google+'s PlusClient, offline: connecting succeeds when Google Play services are
// installed and fails when they are not.
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class PlusClient {
	private final Builder builder;

	private PlusClient(Builder builder) {
		this.builder = builder;
	}

	public void connect() {
		// Calls back at once, inside connect; the real client connects asynchronously and reports
		// later.
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(builder.context)
				== ConnectionResult.SUCCESS) {
			builder.callbacks.onConnected(null);
		} else {
			builder.failedListener.onConnectionFailed(new ConnectionResult(
					ConnectionResult.SERVICE_MISSING));
		}
	}

	public void disconnect() {
		builder.callbacks.onDisconnected();
	}

	public static class Builder {
		final Context context;
		final GooglePlayServicesClient.ConnectionCallbacks callbacks;
		final GooglePlayServicesClient.OnConnectionFailedListener failedListener;

		public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
				GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
			this.context = context;
			this.callbacks = callbacks;
			this.failedListener = failedListener;
		}

		public Builder clearScopes() {
			// Scopes are ignored here, so nothing is cleared.
			return this;
		}

		public PlusClient build() {
			return new PlusClient(this);
		}
	}
}
