/*
 * Robolectric tests that drive CarRaceMainActivity only through the ActionResolverAndroid its
 * Resolver exposes, as the game would. They check what the activity does in response: preferences,
 * dialogs, toasts, ad views, billing requests and Play Games sign-in. Each test launches through
 * StartExample.launch with its own PlayStoreBillingService, optionally after installing the Play
 * services package so that the activity signs in. The resolver only queues messages, so a test
 * must idle the main looper before asserting; results that arrive later are awaited with
 * StartExample.waitFor instead.
 */
package com.mellalin.bikestuntgame;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.vending.billing.PlayStoreBillingService;
import com.google.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CarRaceMainActivityTest {

	/**
	 * This is the toast expected from every Play Games call made while signed out.
	 */
	private static final String LOGIN_FIRST = "Please Login into google services for exciting results";
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Each test gets a fresh service; calling own() on it before start() decides what the purchase
	 * query at launch restores.
	 */
	private final PlayStoreBillingService playStore = new PlayStoreBillingService(app);
	private ActivityController<CarRaceMainActivity> controller;
	private CarRaceMainActivity activity;
	private ActionResolverAndroid game;

	/**
	 * Every test must call this or startSignedIn() first. It returns only after the activity has
	 * bound the billing service.
	 */
	private void start() {
		controller = StartExample.launch(playStore);
		activity = controller.get();
		// The cast holds only while the activity's application listener is a Resolver.
		game = ((Resolver) activity.getApplicationListener()).actionResolver;
	}

	/**
	 * Installing a package named com.google.android.gms before launch makes the activity find Play
	 * services and sign in; without it start() shows the not-installed alert instead.
	 */
	private void startSignedIn() {
		PackageInfo playServices = new PackageInfo();
		playServices.packageName = "com.google.android.gms";
		shadowOf(app.getPackageManager()).installPackage(playServices);
		start();
	}

	/**
	 * This is the same file PrefrencesLevel writes, since libGDX on Android keeps its Preferences
	 * as SharedPreferences of that name.
	 */
	private SharedPreferences levelPrefs() {
		return activity.getSharedPreferences("PrefrencesLevel", Context.MODE_PRIVATE);
	}

	/**
	 * Delivers every message already queued on the main looper, which the tests rely on for the
	 * resolver's messages to be handled.
	 */
	private static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void startsWithGameViewTabletFlagAndRestoredPurchase() {
		playStore.own("admob_ads");
		start();
		// With admob_ads owned before launch, the purchase query at startup clears levelInApp;
		// waitFor is needed because that result lands after launch returns.
		StartExample.waitFor(() -> !levelPrefs().getBoolean("levelInApp", true));
		ViewGroup gameHolder = activity.findViewById(com.dalvatro.StarBattleWarz.R.id.mygameview);
		assertSame(activity.gameView, gameHolder.getChildAt(0));
		// The default qualifiers describe a phone. The default of true in this read makes the
		// check fail if isTab was never written.
		assertFalse(levelPrefs().getBoolean("isTab", true));
		assertEquals(2500, levelPrefs().getInt("totalCoins", 0));
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void tabletFlagIsSavedOnATablet() {
		start();
		// The read defaults to false, so only a stored true passes.
		assertTrue(levelPrefs().getBoolean("isTab", false));
	}

	@Test
	public void playServicesDecideSignInOrAlertAtStart() {
		start();
		assertFalse(activity.gameHelper.isSignedIn());
		assertEquals("Google Play Service is not installed",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The first activity is torn down completely before the second launch.
		controller.pause().stop().destroy();
		startSignedIn();
		assertTrue(activity.gameHelper.isSignedIn());
		// Stopping signs out and restart-resume signs back in, so sign-in follows the start/stop
		// lifecycle.
		controller.pause().stop();
		assertFalse(activity.gameHelper.isSignedIn());
		controller.restart().resume();
		assertTrue(activity.gameHelper.isSignedIn());
	}

	@Test
	public void lifecycleHoldsWakeLockAndDestroyClearsTokenAndUnbindsBilling() {
		start();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Saving a token first lets the test show that destroy removes it.
		activity.getPreferences(0).edit().putString("access_token", "saved").commit();
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.stop().destroy();
		assertNull(activity.getPreferences(0).getString("access_token", null));
		// mServiceConn is static, so the unbind is checked against the same connection that launch
		// bound.
		assertTrue(shadowOf(app).getUnboundServiceConnections()
				.contains(CarRaceMainActivity.mServiceConn));
	}

	@Test
	public void queryPurchaseRestoresOnlyWhatIsOwned() {
		start();
		// Nothing is owned at launch, so the defaults stand: levelInApp true and no coins.
		assertTrue(levelPrefs().getBoolean("levelInApp", true));
		assertEquals(0, levelPrefs().getInt("totalCoins", 0));
		// Owning the item only after launch means only the explicit queryPurchase below can
		// restore it.
		playStore.own("admob_ads");
		game.queryPurchase();
		StartExample.waitFor(() -> !levelPrefs().getBoolean("levelInApp", true));
		assertEquals(2500, levelPrefs().getInt("totalCoins", 0));
	}

	@Test
	public void buyRemoveAdsStartsThePlayStoreBuyIntent() {
		start();
		game.handlerInAppBilling();
		idle();
		ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
		// The activity must start the buy flow's intent sender with request code 1001. The sku is
		// read back from the intent that PlayStoreBillingService.getBuyIntent built.
		assertEquals(1001, request.requestCode);
		assertEquals("admob_ads",
				shadowOf(activity.pendingIntent).getSavedIntent().getStringExtra("sku"));
	}

	@Test
	public void withoutNetworkTheNetworkJobsSaySo() {
		startSignedIn();
		// A null active network is how the activity is made to see no connection.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		game.handlerInAppBilling();
		idle();
		assertEquals("Internet Connection Required", toast());
		assertNull(shadowOf(activity).getLastIntentSenderRequest());
		// Logging out first keeps the login call from being answered with the already-logged-in
		// toast; with no network it must not sign back in.
		game.logoutHandler();
		game.loginHandler();
		idle();
		assertEquals("Internet is not Working..", toast());
		assertFalse(activity.gameHelper.isSignedIn());
		game.showLeaderBoardHandler();
		idle();
		assertEquals("Internet is not Working..", toast());
		game.submitScoreHandler(10);
		idle();
		// Score submission uses a differently worded message from sign-in and leaderboards, so the
		// exact text matters.
		assertEquals("Internet is not working", toast());
		// None of these calls may have started a Play Games screen.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void signedOutPlayGamesJobsAskToLogIn() {
		start();
		game.showLeaderBoardHandler();
		game.submitScoreHandler(10);
		game.showAchievmentHandler();
		game.submitAchievmentHandler(20);
		// All four calls are queued before one idle, so exactly four toasts appear, and the last
		// is the login prompt.
		idle();
		assertEquals(4, ShadowToast.shownToastCount());
		assertEquals(LOGIN_FIRST, toast());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void signInBeginsOnlyWhenSignedOut() {
		startSignedIn();
		game.loginHandler();
		idle();
		assertEquals("You are already Logged In!!", toast());
		// This signs out on the helper directly, not through the resolver, so the second login
		// call finds the user signed out and signs in.
		activity.gameHelper.signOut();
		game.loginHandler();
		idle();
		assertTrue(activity.gameHelper.isSignedIn());
	}

	@Test
	public void signOut() {
		startSignedIn();
		game.logoutHandler();
		idle();
		assertFalse(activity.gameHelper.isSignedIn());
	}

	@Test
	public void leaderboardsAreShownForResult() {
		startSignedIn();
		game.showLeaderBoardHandler();
		idle();
		assertShown("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}

	@Test
	public void achievementsAreShownForResult() {
		startSignedIn();
		game.showAchievmentHandler();
		idle();
		assertShown("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
	}

	private void assertShown(String action) {
		// Both Play Games screens must be started for a result, with request code 5001 and the
		// given intent action.
		ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(action, shown.intent.getAction());
		assertEquals(5001, shown.requestCode);
	}

	@Test
	public void submitScoreGoesToTheLevelClearersLeaderboard() {
		startSignedIn();
		game.submitScoreHandler(42);
		idle();
		assertEquals("Score Submitted successfully", toast());
		// The score is read back from the scores bundle of the games client's leaderboards intent,
		// keyed by leaderboard id.
		Bundle scores = activity.gameHelper.getGamesClient().getAllLeaderboardsIntent()
				.getBundleExtra("scores");
		assertEquals(42, scores.getLong("leaderboard_level_clearers"));
	}

	@Test
	public void achievementsUnlockAboveEachThreshold() {
		startSignedIn();
		// A value of 12 unlocks these four achievements, in this order.
		game.submitAchievmentHandler(12);
		idle();
		assertEquals(Arrays.asList("achievement_quickerrrr", "achievement_invincible_racer",
				"achievement_ghost_rider", "achievement_racers_choice"),
				activity.gameHelper.getGamesClient().getAchievementsIntent()
						.getStringArrayListExtra("unlocked"));
		// A value of 13 crosses one more threshold. speed_demon lands at index 4, which shows that
		// the earlier four are kept.
		game.submitAchievmentHandler(13);
		idle();
		assertEquals("achievement_speed_demon", activity.gameHelper.getGamesClient()
				.getAchievementsIntent().getStringArrayListExtra("unlocked").get(4));
	}

	@Test
	public void bannerShowsAndHides() {
		start();
		// A message with what 0 must leave the banner GONE, and what 1 must make it VISIBLE again.
		game.BannerHandler(false);
		idle();
		assertEquals(View.GONE, activity.adView.getVisibility());
		game.BannerHandler(true);
		idle();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}

	@Test
	public void bannerIsPlacedBottomLeftOrHidden() {
		start();
		game.handlerBannerAddRight(true);
		idle();
		RelativeLayout holder = activity.findViewById(com.dalvatro.StarBattleWarz.R.id.add_relative);
		assertSame(holder, activity.adView.getParent());
		// The rules are read from the holder's layout params: both bottom and left alignment must
		// be TRUE.
		int[] rules = ((RelativeLayout.LayoutParams) holder.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_LEFT]);
		game.handlerBannerAddRight(false);
		idle();
		// Hiding removes the banner from the holder as well as making it GONE.
		assertEquals(0, holder.getChildCount());
		assertEquals(View.GONE, activity.adView.getVisibility());
	}

	@Test
	public void bannerReloadsForTheUsersLocation() {
		start();
		Location location = new Location("gps");
		location.setLatitude(48.5);
		location.setLongitude(2.25);
		activity.onLocationChanged(location);
		// AdView labels itself with the location of the last request it loaded, so this text
		// proves the activity reloaded with these coordinates; waitFor allows the reload to land
		// after onLocationChanged returns.
		StartExample.waitFor(() -> "Ad near 48.5,2.25".contentEquals(activity.adView.getText()));
	}

	@Test
	public void interstitialShowsStartAppWhenReadyElseAdMobWhichReloadsOnDismissal() {
		start();
		// Counting from this size makes the check independent of any dialogs shown at launch.
		int before = ShadowDialog.getShownDialogs().size();
		game.interstitialOnExitHandler();
		game.interstitialOnExitHandler();
		idle();
		assertEquals(before + 2, ShadowDialog.getShownDialogs().size());
		assertEquals("StartApp ad", adText(ShadowDialog.getShownDialogs().get(before)));
		Dialog admob = ShadowDialog.getLatestDialog();
		assertEquals("AdMob ad", adText(admob));
		InterstitialAd interstitialAd = ReflectionHelpers.getField(activity, "interstitialAd");
		// InterstitialAd.show() clears ready, and only a new loadAd, completed through a post to
		// the main looper, sets it again. So ready after dismiss and idle proves that the activity
		// reloads when the ad is dismissed.
		assertFalse(interstitialAd.isReady());
		admob.dismiss();
		idle();
		assertTrue(interstitialAd.isReady());
	}

	/**
	 * Both ads appear as a dialog whose content view's first child is a TextView holding the ad's
	 * label.
	 */
	private static String adText(Dialog dialog) {
		ViewGroup content = dialog.findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	@Test
	public void toastFromTheGame() {
		start();
		game.toastHandler("Level 3 cleared");
		idle();
		assertEquals("Level 3 cleared", toast());
	}

	@Test
	public void plusOneButtonShowsAndHides() {
		start();
		ViewGroup holder = activity.findViewById(com.dalvatro.StarBattleWarz.R.id.google_relative);
		game.googlePlusHandler(true);
		idle();
		assertEquals(View.VISIBLE, holder.getVisibility());
		assertTrue(holder.getChildAt(0) instanceof PlusOneButton);
		game.googlePlusHandler(false);
		idle();
		assertEquals(View.GONE, holder.getVisibility());
		assertEquals(0, holder.getChildCount());
	}

	@Test
	public void shareLevelAuthorizesOnceThenPostsTheFeed() throws Exception {
		start();
		// fb is static and shared by all activities, so this checks that no session exists before
		// the first share.
		assertFalse(CarRaceMainActivity.fb.isSessionValid());
		game.handlerFB(7);
		idle();
		// With no session, the first share authorizes and saves the new token under access_token
		// in the activity's preferences.
		String token = activity.getPreferences(0).getString("access_token", null);
		assertEquals(CarRaceMainActivity.fb.getAccessToken(), token);
		AlertDialog feed = ShadowAlertDialog.getLatestAlertDialog();
		// The feed dialog's text must hold the share body, a newline, then the level number 7.
		assertTrue(shadowOf(feed).getMessage().toString().contains(
				"description: " + ApplicationConstant.ShareBody + "\n7"));
		// Pressing Share posts to the in-memory feed, which returns a post_id, so
		// PostDialogListener reports the post as done.
		feed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Posted on your wall", toast());
		game.handlerFB(8);
		idle();
		// An unchanged token shows that the second share reused the session instead of authorizing
		// again.
		assertEquals(token, CarRaceMainActivity.fb.getAccessToken());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.contains("message: " + ApplicationConstant.ShareBody + "\n8"));
	}

	@Test
	public void postOnWallPostsWithASessionElseRestoresTheSavedToken() throws Exception {
		start();
		CarRaceMainActivity.fb.setAccessToken("current");
		activity.postMessageOnWall("I cleared level 5");
		// With a valid token, the message goes to me/feed at once; a GET reads the feed back.
		assertTrue(CarRaceMainActivity.fb.request("me/feed", new Bundle(), "GET")
				.contains("I cleared level 5"));
		activity.getPreferences(0).edit().putString("access_token", "saved").commit();
		CarRaceMainActivity.fb.setAccessToken(null);
		activity.postMessageOnWall("again");
		// With no token, the call restores the one saved in preferences.
		assertEquals("saved", CarRaceMainActivity.fb.getAccessToken());
	}
}
