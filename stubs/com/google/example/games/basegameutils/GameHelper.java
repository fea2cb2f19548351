// Stand-in for the Play Games sample's GameHelper, offline: signing in succeeds at once when
// Google Play services are installed and fails when they are not. onStop disconnects the games
// client; onStart connects it again once the user has signed in.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.games.GamesClient;

public class GameHelper {
	private final Activity activity;
	private final GamesClient gamesClient = new GamesClient();
	private GameHelperListener listener;
	private boolean signedIn;
	private boolean connectOnStart;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	public GameHelper(Activity activity) {
		this.activity = activity;
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void onStart(Activity activity) {
		if (connectOnStart) {
			beginUserInitiatedSignIn();
		}
	}

	public void onStop() {
		signedIn = false;
	}

	/**
	 * Empty here; the real helper finishes sign-in from the resolution result.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void beginUserInitiatedSignIn() {
		connectOnStart = true;
		// Signs in at once with no account or consent screen, unlike the real asynchronous
		// sign-in.
		signedIn = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity)
				== ConnectionResult.SUCCESS;
		if (signedIn) {
			listener.onSignInSucceeded();
		} else {
			listener.onSignInFailed();
		}
	}

	public void signOut() {
		connectOnStart = false;
		signedIn = false;
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}

	public void showAlert(String title, String message) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setNeutralButton(android.R.string.ok, null).create().show();
	}
}
