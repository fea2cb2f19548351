/*
 * Keeps three keys in the libGDX preferences file named PrefrencesLevel and flushes after every
 * put, so each value is written at once; unset keys read as levelInApp true and totalCoins 0.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game's saved settings, on libGDX Preferences, flushed on each set.
 */
public class PrefrencesLevel {

	/**
	 * This reads Gdx.app at construction, so an instance can be made only after libGDX has
	 * started.
	 */
	private final Preferences prefs = Gdx.app.getPreferences("PrefrencesLevel");

	public boolean getLevelInApp() {
		return prefs.getBoolean("levelInApp", true);
	}

	public void setLevelInApp(boolean levelInApp) {
		prefs.putBoolean("levelInApp", levelInApp);
		prefs.flush();
	}

	public int getTotalCoin() {
		return prefs.getInteger("totalCoins", 0);
	}

	public void setTotalCoins(int totalCoins) {
		prefs.putInteger("totalCoins", totalCoins);
		prefs.flush();
	}

	public void setIsTab(boolean isTab) {
		prefs.putBoolean("isTab", isTab);
		prefs.flush();
	}
}
