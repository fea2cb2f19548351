/*
 * Each public method stores its argument, if it has one, in a static field and queues an empty
 * message, then returns. The work itself happens later, when the matching Handler from the
 * activity's constructor call handles that message on its own looper. The message's what code
 * carries the only other data: 1 or 0 for the two banner calls, 1 for the Facebook share and 0 for
 * the rest. Callers therefore get no result and see no failure from the work itself.
 */
package com.mellalin.bikestuntgame;

import android.content.Context;
import android.os.Handler;

import com.google.example.games.basegameutils.GameHelper;

/**
 * What the game asks the activity for: each call sets the value its Handler reads and sends
 * that Handler the message it switches on.
 */
public class ActionResolverAndroid {

	/**
	 * These are static, so every instance shares one value and the Handlers can read it without a
	 * reference to this object. Each call overwrites its field, so two calls made before the first
	 * message is handled leave only the second value for both messages.
	 */
	public static int fbLevelNo;
	public static String toastMsg;
	public static boolean enableGooglePlus;
	public static int totalScore;
	public static int achievementScore;

	/**
	 * Each is assigned once in the constructor. A null passed in fails only when its method is
	 * first called, with a NullPointerException from sendEmptyMessage.
	 */
	private final Handler loginHandler, logoutHandler, showLeaderBoardHandler,
			submitScoreHandler, showAchievmentHandler, submitAchievmentHandler,
			BannerHandler, handlerBannerAddRight, interstitialOnExitHandler,
			toastHandler, googlePlusHandler, handlerInAppBilling, queryPurchase,
			handlerFB;

	public ActionResolverAndroid(Context context, Handler handler,
			GameHelper gameHelper, Handler loginHandler, Handler logoutHandler,
			Handler showLeaderBoardHandler, Handler showScoreHandler,
			Handler submitScoreHandler, Handler showAchievmentHandler,
			Handler submitAchievmentHandler, Handler BannerHandler,
			Handler handlerBannerAddRight, Handler globalScoreHandler,
			Handler interstitialOnExitHandler, Handler toastHandler,
			Handler removeAddHandler, Handler googlePlusHandler,
			Handler handlerInAppBilling, Handler queryPurchase, Handler handlerFB) {
		this.loginHandler = loginHandler;
		this.logoutHandler = logoutHandler;
		this.showLeaderBoardHandler = showLeaderBoardHandler;
		this.submitScoreHandler = submitScoreHandler;
		this.showAchievmentHandler = showAchievmentHandler;
		this.submitAchievmentHandler = submitAchievmentHandler;
		this.BannerHandler = BannerHandler;
		this.handlerBannerAddRight = handlerBannerAddRight;
		this.interstitialOnExitHandler = interstitialOnExitHandler;
		this.toastHandler = toastHandler;
		this.googlePlusHandler = googlePlusHandler;
		this.handlerInAppBilling = handlerInAppBilling;
		this.queryPurchase = queryPurchase;
		this.handlerFB = handlerFB;
	}

	public void loginHandler() {
		loginHandler.sendEmptyMessage(0);
	}

	public void logoutHandler() {
		logoutHandler.sendEmptyMessage(0);
	}

	public void showLeaderBoardHandler() {
		showLeaderBoardHandler.sendEmptyMessage(0);
	}

	/**
	 * The score is stored before the message is sent so it is already in place when the Handler
	 * later runs on its looper; swapping these two lines could let the Handler read the previous
	 * score.
	 */
	public void submitScoreHandler(int score) {
		totalScore = score;
		submitScoreHandler.sendEmptyMessage(0);
	}

	public void showAchievmentHandler() {
		showAchievmentHandler.sendEmptyMessage(0);
	}

	public void submitAchievmentHandler(int score) {
		achievementScore = score;
		submitAchievmentHandler.sendEmptyMessage(0);
	}

	/**
	 * The show flag travels as the message's what code, 1 to show and 0 to hide, not through a
	 * static field.
	 */
	public void BannerHandler(boolean show) {
		BannerHandler.sendEmptyMessage(show ? 1 : 0);
	}

	public void handlerBannerAddRight(boolean show) {
		handlerBannerAddRight.sendEmptyMessage(show ? 1 : 0);
	}

	public void interstitialOnExitHandler() {
		interstitialOnExitHandler.sendEmptyMessage(0);
	}

	public void toastHandler(String msg) {
		toastMsg = msg;
		toastHandler.sendEmptyMessage(0);
	}

	public void googlePlusHandler(boolean enable) {
		enableGooglePlus = enable;
		googlePlusHandler.sendEmptyMessage(0);
	}

	public void handlerInAppBilling() {
		handlerInAppBilling.sendEmptyMessage(0);
	}

	public void queryPurchase() {
		queryPurchase.sendEmptyMessage(0);
	}

	/**
	 * Unlike the other calls, this one always sends what 1; the level number reaches the Handler
	 * only through fbLevelNo.
	 */
	public void handlerFB(int levelNo) {
		fbLevelNo = levelNo;
		handlerFB.sendEmptyMessage(1);
	}
}
