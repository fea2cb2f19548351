// Stand-in for Play Games' GamesClient, offline: scores and achievements are kept on the
// device, and the leaderboards and achievements screens are asked for with what they show.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class GamesClient {
	private final Bundle bestScores = new Bundle();
	private final ArrayList<String> unlocked = new ArrayList<String>();

	public void submitScore(String leaderboardId, long score) {
		// Keeps the highest score on the device only; real submissions go to the server.
		if (score > bestScores.getLong(leaderboardId, Long.MIN_VALUE)) {
			bestScores.putLong(leaderboardId, score);
		}
	}

	public void unlockAchievement(String achievementId) {
		if (!unlocked.contains(achievementId)) {
			unlocked.add(achievementId);
		}
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS")
				.putExtra("scores", new Bundle(bestScores));
	}

	public Intent getAchievementsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS")
				.putStringArrayListExtra("unlocked", new ArrayList<String>(unlocked));
	}
}
