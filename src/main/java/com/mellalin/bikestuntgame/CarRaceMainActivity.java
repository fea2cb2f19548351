/*
 * Hosts a libGDX game view inside an Android activity and connects the game to ads, Google Play
 * Games sign-in, leaderboards and achievements, in-app billing, Facebook sharing and a +1 button.
 * The game reaches the activity only through the Handler fields passed to ActionResolverAndroid in
 * onCreate. Each handler runs on the main thread and reads its inputs from static fields of
 * ActionResolverAndroid, such as totalScore, achievementScore, fbLevelNo and toastMsg, so the game
 * must set those before sending the message. Billing binds to the store service, queries owned
 * items once connected and records the result in PrefrencesLevel. Lifecycle callbacks start and
 * stop the analytics, sign-in and +1 clients, and a screen wake lock is held while the activity is
 * resumed.
 */
package com.mellalin.bikestuntgame;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bugsense.trace.BugSenseHandler;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;
import com.google.example.games.basegameutils.GameHelper;
import com.dalvatro.StarBattleWarz.R;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements the listener interfaces so the activity itself can be passed as the callback to
 * GameHelper, the interstitial ad, the PlusClient and the StartApp ad; several of these callbacks
 * are deliberately empty.
 */
public class CarRaceMainActivity extends AndroidApplication
		implements GameHelper.GameHelperListener, AdListener,
		GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener ,AdDisplayListener
		 {
	/**
	 * View returned by initializeForView for the libGDX game; onCreate adds it into the mygameview
	 * layout.
	 */
	public View gameView;
	/**
	 * Static, so every instance shares one session; onCreate and login restore its token and
	 * expiry from private preferences.
	 */
	static Facebook fb;
	private boolean checkSetup;
	private RelativeLayout googleRelative;
	RelativeLayout.LayoutParams adParams;
	/**
	 * Static and replaced each time a billing bind runs; onDestroy unbinds it only when a service
	 * is currently connected.
	 */
	public static ServiceConnection mServiceConn;
	/**
	 * Acquired in onResume and released in onPause, so acquire and release calls stay paired
	 * across the lifecycle.
	 */
	private PowerManager.WakeLock wl;
	private View removead;
	private RelativeLayout _myRelativeLayout;
	RelativeLayout _myreladd;
	private InterstitialAd interstitialAd;
	/**
	 * Snapshot of ActionResolverAndroid.fbLevelNo taken when sharing starts, so the level posted
	 * is the one current at the request even if the login dialog completes later.
	 */
	public int levelPostOnFB;
	AdRequest adRequest;

	private PlusClient mPlusClient;
	private PlusOneButton mPlusOneSmallButton;
	private static final int PLUS_ONE_REQUEST_CODE = 1;
	GameHelper gameHelper;
	Bundle buyIntentBundle;
	/**
	 * Null until onServiceConnected runs and reset to null on disconnect; queryingForPurchase and
	 * startPurchase call it directly.
	 */
	public IInAppBillingService mService;

	/**
	 * Both come from getPreferences(MODE_PRIVATE), so they read and write the same per-activity
	 * file that holds access_token and access_expires.
	 */
	private SharedPreferences preferences,mPrefs;
	private StartAppAd startAppAd;
	
	static String FACEBOOK_UPDATE_FAILURE;
	static String FACEBOOK_UPDATE_SUCCESS;
	static String FACEBOOK_SIGNIN_FAILED;
	/**
	 * postMessageOnWall copies one of the two result strings above into this field, and
	 * mUpdateFacebookNotification shows whatever it holds.
	 */
	static String FACEBOOK_UPDATE_MSG;
	PendingIntent pendingIntent;
	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Ads and the saved Facebook session are prepared first; the window must be made
		// title-less and fullscreen before setContentView, because requestWindowFeature fails once
		// content has been added.
		super.onCreate(savedInstanceState);	
		checkSetup = false;
		StartAppAd.init(this, "", "");
		startAppAd = new StartAppAd(this);
		startAppAd.loadAd();
		interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitialAd.setAdListener(this);

		interstitialAd.loadAd(new AdRequest());
		adRequest = new AdRequest();

		fb = new Facebook(ApplicationConstant.FB_ID);
		mPrefs = getPreferences(MODE_PRIVATE);
		String access_token = mPrefs.getString("access_token", null);
		long expires = mPrefs.getLong("access_expires", 0);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		// A null token and an expiry of 0 are the defaults meaning nothing was stored, so in those
		// cases the session keeps its own values.
		if (access_token != null) {
			fb.setAccessToken(access_token);
		}
		if (expires != 0) {
			fb.setAccessExpires(expires);
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		
		
		setContentView(R.layout.main);
		
		gameHelper = new GameHelper(this);
		gameHelper.setup(this);
		//this code for google plus one
		mPlusClient = new PlusClient.Builder(this, this, this).clearScopes().build();
		// The handler fields are instance initializers, so they already exist when onCreate runs
		// and can be passed here; gameHelper must be set up first because it is passed too.
		gameView = initializeForView(new Resolver(new ActionResolverAndroid(
				this, handler, gameHelper, loginHandler, logoutHandler,
				showLeaderBoardHandler, showScoreHandler, submitScoreHandler,
				showAchievmentHandler, submitAchievmentHandler, BannerHandler,
				handlerBannerAddRight, globalScoreHandler,
				interstitialOnExitHandler, toastHandler, removeAddHandler,
				googlePlusHandler, handlerInAppBilling, queryPurchase,
				handlerFB)), cfg);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// SCREEN_BRIGHT keeps the screen fully lit while the lock is held; ON_AFTER_RELEASE resets
		// the user-activity timer on release, so the screen stays on a little longer after
		// onPause.
		wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
				| PowerManager.ON_AFTER_RELEASE,
				"DoNotDimScreen");
		// Created here but not attached; handlerBannerAddRight places it into the add_relative
		// container when the game asks for it.
		adView = new AdView(this, AdSize.BANNER, "YOUR_BANNER_AD_UNIT_ID");

		BugSenseHandler.initAndStartSession(this, ApplicationConstant.BugSenseId);
		_myRelativeLayout = (RelativeLayout) findViewById(R.id.mygameview);
		googleRelative = (RelativeLayout) findViewById(R.id.google_relative);
		_myRelativeLayout.addView(gameView);
		_myreladd = (RelativeLayout) findViewById(R.id.add_relative);
		prefRemoveAdds = new PrefrencesLevel();
		mPlusOneSmallButton = new PlusOneButton(this);
		mPlusOneSmallButton.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// getLevelInApp being true means the purchase has not been recorded yet, because
		// queryingForPurchase sets it to false when the item is found; once it is recorded, the
		// bind and the coin grant do not run again.
		if (prefRemoveAdds != null) {
			if (prefRemoveAdds.getLevelInApp() && checkInternetConnection()) {
				// binding service for inApp Api
				Thread mSearchThread = new Thread() {
					public void run() {
						mServiceConn = new ServiceConnection() {
							@Override
							public void onServiceDisconnected(
									ComponentName name) {
								mService = null;
							}

							@Override
							public void onServiceConnected(
									ComponentName name, IBinder service) {
								mService = IInAppBillingService.Stub
										.asInterface(service);
								queryingForPurchase();
							}
						};
						bindService(new Intent(
								"com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
								mServiceConn, Context.BIND_AUTO_CREATE);
					}
				};
				mSearchThread.start();
			}
		}
		prefLevel = new PrefrencesLevel();
		// The isTablet boolean resource is chosen by resource qualifiers, and its value is stored
		// through PrefrencesLevel for the game to read.
		tabletSize = getResources().getBoolean(R.bool.isTablet);
		if (tabletSize) {
			prefLevel.setIsTab(true);
		} else {
			prefLevel.setIsTab(false);
		}
		// Sign-in is attempted only when Play services report SUCCESS; any other result shows an
		// alert instead.
		if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)==ConnectionResult.SUCCESS)
		 {
			loginInGooglePlay();
			 
		 }
		 else{
			 gameHelper.showAlert("Google Play Service is not installed", "To Get more excitement experience in this game install Google Play Service");
		 }
		
	}

	/**
	 * Called from onCreate on the main thread, so runOnUiThread runs the Runnable immediately and
	 * the sign-in starts before gameHelper.onStart; the whole attempt is skipped with a toast when
	 * offline.
	 */
	private void loginInGooglePlay() {
		if (checkInternetConnection()) {
			if (!checkSetup) {
				checkSetup = true;
			}
			try {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (gameHelper.isSignedIn()) {
							Toast.makeText(CarRaceMainActivity.this,
									"You are already Login!!",
									Toast.LENGTH_SHORT).show();
						} else {
							gameHelper.beginUserInitiatedSignIn();
						}
					}

				});
			} catch (Exception ex) {
			}
			gameHelper.onStart(this);

		} else {
			Toast.makeText(CarRaceMainActivity.this,
					"Internet is not Working..", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same bind sequence as onCreate, triggered by the queryPurchase handler; each call builds a
	 * new ServiceConnection and overwrites the static mServiceConn.
	 */
	void myQueryforPurchase() {
		if (prefRemoveAdds != null) {
			if (prefRemoveAdds.getLevelInApp() && checkInternetConnection()) {
				// binding service for inApp Api
				Thread mSearchThread = new Thread() {
					public void run() {
						mServiceConn = new ServiceConnection() {
							@Override
							public void onServiceDisconnected(
									ComponentName name) {
								mService = null;
							}

							@Override
							public void onServiceConnected(
									ComponentName name, IBinder service) {
								mService = IInAppBillingService.Stub
										.asInterface(service);
								queryingForPurchase();
							}
						};
						bindService(new Intent(
								"com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
								mServiceConn, Context.BIND_AUTO_CREATE);
					}
				};
				mSearchThread.start();
			}
		}
	}

	/**
	 * Asks billing API version 3 for owned "inapp" items with a null continuation token, so only
	 * the first page of results is read.
	 */
	void queryingForPurchase() {

		try {
			Bundle ownedItems = mService.getPurchases(3, getPackageName(),
					"inapp", null);
			int response = ownedItems.getInt("RESPONSE_CODE");
			// A response code of 0 means success in this billing API; any other code leaves the
			// preferences untouched.
			if (response == 0) {
				ArrayList<String> ownedSkus = ownedItems
						.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
				ArrayList<String> purchaseDataList = ownedItems
						.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				// The item list and the data list are parallel, so index i of one matches index i
				// of the other. Example: owned list ["admob_ads"] with a total of 100 coins sets
				// levelInApp to false and the total to 2600.
				for (int i = 0; i < purchaseDataList.size(); ++i) {
					String sku = ownedSkus.get(i);
					if (sku.equals(inAppKey)) {

						prefRemoveAdds.setLevelInApp(false);
						prefRemoveAdds.setTotalCoins(prefRemoveAdds
								.getTotalCoin() + 2500);
					}
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	//------variables for in App purchase-----//
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	public static boolean tabletSize;
	/**
	 * Product id used both to start the purchase and to recognise it among owned items.
	 */
	private String inAppKey = "admob_ads";
	private PrefrencesLevel prefRemoveAdds;
	PrefrencesLevel prefLevel;
	public int score;
	/**
	 * Gets the store's buy PendingIntent and launches it with request code 1001; any exception is
	 * caught and printed, so nothing thrown in the body reaches the caller. Ownership is picked up
	 * by queryingForPurchase on a later query.
	 */
	void startPurchase() throws IntentSender.SendIntentException, RemoteException {
		try{
		
		buyIntentBundle = mService.getBuyIntent(3, getPackageName(), inAppKey,
				"inapp", null);
		pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
		startIntentSenderForResult(pendingIntent.getIntentSender(), 1001,
				new Intent(), 0, 0, 0);
		}catch(Exception ex){
			Log.getStackTraceString(ex);
		    ex.printStackTrace();
		}
	}

	/**
	 * Returns true exactly when getActiveNetworkInfo is non-null; the network's connected state is
	 * not checked.
	 */
	public boolean checkInternetConnection() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nInfo = cm.getActiveNetworkInfo();
		if (nInfo != null) {
			return true;
		}
		return false;
	}
	/**
	 * Any message starts a purchase when online; failures are sent to BugSense instead of being
	 * rethrown.
	 */
	public Handler handlerInAppBilling = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				if (checkInternetConnection()) {
					startPurchase();
					
				} else {				
					Toast.makeText(CarRaceMainActivity.this,
							"Internet Connection Required", Toast.LENGTH_SHORT)
							.show();
				}
			} catch (Exception e) {
				BugSenseHandler.sendExceptionMessage(
						"GLGame", "in InApp billing",
						e);
			}
		}
	};
	/**
	 * Rebinds the billing service and re-queries owned items; exceptions are swallowed.
	 */
	public Handler queryPurchase = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				
					myQueryforPurchase();
				
			} catch (Exception e) {
			}
		}
	};
	/**
	 * Accepts messages but does nothing with them.
	 */
	protected Handler removeAddHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	/**
	 * Only what == 1 opens the share flow; other values are ignored.
	 */
	protected Handler handlerFB = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				ShowFacebook();
				break;
			}
		}
	};

	/**
	 * Without a valid session, it authorizes with no extra permissions, saves the new token and
	 * expiry, then opens the feed dialog. With a valid session, it opens the dialog at once. The
	 * login path puts the text under "description" and the direct path under "message". Example:
	 * level 7 gives ShareBody, a newline, then 7.
	 */
	public void ShowFacebook() {
		levelPostOnFB = ActionResolverAndroid.fbLevelNo;
		if (!fb.isSessionValid()) {
			fb.authorize(this, new String[] {}, new Facebook.DialogListener() {

				@Override
				public void onComplete(Bundle values) {
					SharedPreferences.Editor editor = mPrefs.edit();
					editor.putString("access_token", fb.getAccessToken());
					editor.putLong("access_expires", fb.getAccessExpires());
					editor.commit();
					Bundle params = new Bundle();
					params.putString("to", "");
					params.putString(
							"description",
							ApplicationConstant.ShareBody + "\n"
									+ levelPostOnFB);
					params.putString("link", ApplicationConstant.GooglePlayLink);
					params.putString("picture", ApplicationConstant.FBImage);
					fb.dialog(CarRaceMainActivity.this, "feed", params,
							new PostDialogListener(getApplicationContext()));
				}

				@Override
				public void onFacebookError(FacebookError e) {

				}

				@Override
				public void onError(DialogError e) {

				}

				@Override
				public void onCancel() {

				}
			});
		} else {
			Bundle params = new Bundle();
			params.putString("to", "");
			params.putString("message", ApplicationConstant.ShareBody + "\n"
					+ levelPostOnFB);
			params.putString("link", ApplicationConstant.GooglePlayLink);
			params.putString("picture", ApplicationConstant.FBImage);
			fb.dialog(CarRaceMainActivity.this, "feed", params,
					new PostDialogListener(getApplicationContext()));
		}
	}

	/**
	 * Only reloads the stored token and expiry into fb, the same way onCreate does; it opens no
	 * dialog and posts nothing.
	 */
	public void login(String msg) {
		preferences = getPreferences(MODE_PRIVATE);
		String access_token = preferences.getString(
				"access_token", null);
		long expires = preferences.getLong("access_expires", 0);
		if (access_token != null) {
			fb.setAccessToken(access_token);
		}
		if (expires != 0) {
			fb.setAccessExpires(expires);
		}
		
	}

	/**
	 * Runs the network request off the main thread; exceptions are printed and go nowhere else.
	 */
	private void postMessageInThread(String msg) {
		Thread t = new Thread() {
			public void run() {
				try {
					postMessageOnWall(msg);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		};
		t.start();
	}

	/*
	 * posting message on wall of facebook
	 */
	public void postMessageOnWall(String msg) {

		if (fb.isSessionValid()) {

			Bundle parameters = new Bundle();
			parameters.putString("message", msg);
			parameters.putString("picture", ApplicationConstant.FBImage);
			parameters.putString("link", ApplicationConstant.GooglePlayLink);
			try {
				fb.request("me/feed", parameters, "POST");
				FACEBOOK_UPDATE_MSG = FACEBOOK_UPDATE_SUCCESS;
			} catch (IOException e) {
				FACEBOOK_UPDATE_MSG = FACEBOOK_UPDATE_FAILURE;
			}
		} else {
			login(msg);
		}
	}

	/**
	 * Builds a Toast, so it must be run on the main thread, for example by posting it to a
	 * handler.
	 */
	final Runnable mUpdateFacebookNotification = new Runnable() {
		public void run() {
			Toast.makeText(getBaseContext(), FACEBOOK_UPDATE_MSG,
					Toast.LENGTH_LONG).show();
		}
	};

	@Override
	public void finish() {

		super.finish();
	}

	@Override
	public void onBackPressed() {

	}

	public void onDestroy() {
		super.onDestroy();
		// The billing connection is unbound only when a service is connected. The saved Facebook
		// token and expiry are then cleared, so the next launch starts without a stored session.
		BugSenseHandler.closeSession(this);
		if (mServiceConn != null && mService != null) {
			unbindService(mServiceConn);
		}
		if(mPrefs!=null){
			SharedPreferences.Editor editor = mPrefs.edit();
			editor.putString("access_token", null);
			editor.putLong("access_expires", 0);
			editor.commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the release in onPause.
		wl.acquire();
		fb.extendAccessTokenIfNeeded(this, null);
		// Reinitialised on every resume with the shared PlusClient and request code 1.
		mPlusOneSmallButton.initialize(mPlusClient, URL, PLUS_ONE_REQUEST_CODE);
		
		// The background thread only posts the load back to the UI thread, so adView.loadAd always
		// runs on the main thread.
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				runOnUiThread(new Runnable() {
					public void run()

					{
						adView.loadAd(new AdRequest());
					}
				});
			}
		}.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		wl.release();
	}


	/**
	 * Stores the location on the shared adRequest, so this and later banner loads that use it
	 * carry the location.
	 */
	public void onLocationChanged(Location userLocation) {
		adRequest.setLocation(userLocation);
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				runOnUiThread(new Runnable() {
					public void run()

					{
						adView.loadAd(adRequest);
					}
				});
			}
		}.start();
	}

	@Override
	public void onStart() {

		// The analytics session starts before super.onStart and ends before super.onStop,
		// mirroring each other. The PlusClient and GameHelper are connected here and disconnected
		// in onStop.
		FlurryAgent.onStartSession(this, ApplicationConstant.FlurryId);
		super.onStart();
		mPlusClient.connect();
		gameHelper.onStart(this);
	}

	@Override
	public void onStop() {

		FlurryAgent.onEndSession(this);
		super.onStop();
		mPlusClient.disconnect();
		gameHelper.onStop();
	}


	/**
	 * Prefers the StartApp ad and loads the next one right after showing it; otherwise it shows
	 * the AdMob interstitial only if it is loaded, and nothing appears when neither is ready.
	 */
	protected Handler interstitialOnExitHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if(startAppAd.isReady()){
				startAppAd.showAd(CarRaceMainActivity.this);
				startAppAd.loadAd();		
			}else {
				if (interstitialAd.isReady()) {
					interstitialAd.show();
				}
			}
		}
	};

	@Override
	public void onDismissScreen(Ad ad) {
		// Loads a fresh interstitial after each dismissal, so one can be ready for the next exit
		// message.
		interstitialAd.loadAd(new AdRequest());
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {

	}

	@Override
	public void onLeaveApplication(Ad ad) {

	}

	@Override
	public void onPresentScreen(Ad ad) {

	}

	@Override
	public void onReceiveAd(Ad ad) {

	}

	/**
	 * Has no handleMessage override, so messages sent to it are dropped.
	 */
	protected Handler globalScoreHandler = new Handler() {

	};

	protected Handler toastHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Reads ActionResolverAndroid.toastMsg when the message is handled, not when it is
			// sent.
			Toast.makeText(CarRaceMainActivity.this, ActionResolverAndroid.toastMsg,
					Toast.LENGTH_SHORT).show();
		}
	};

	protected Handler googlePlusHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// When enabled, pins the container to the top-right with a 40-pixel right margin and
			// adds the +1 button. When disabled, removes the button and hides the container.
			if (ActionResolverAndroid.enableGooglePlus) {
				googleRelative.setVisibility(View.VISIBLE);
				adParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				adParams.rightMargin = 40;
				googleRelative.setLayoutParams(adParams);
				googleRelative.addView(mPlusOneSmallButton);
			} else {
				googleRelative.removeAllViews();
				googleRelative.setVisibility(View.GONE);
			}
		}
	};

	protected Handler BannerHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Only changes visibility; it does not attach or detach the banner.
			switch (msg.what) {
			case SHOW_ADS:
				adView.setVisibility(View.VISIBLE);
				break;
			case HIDE_ADS:
				adView.setVisibility(View.GONE);
				break;
			}
		}
	};

	protected Handler handlerBannerAddRight = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Clears the container first, so adView can be added again on a repeated SHOW_ADS
			// without already having a parent. HIDE_ADS then only hides the banner.
			_myreladd.removeAllViews();
			switch (msg.what) {
			case SHOW_ADS:
				adParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

				_myreladd.setLayoutParams(adParams);
				_myreladd.addView(adView);
				break;
			case HIDE_ADS:
				adView.setVisibility(View.GONE);
				break;
			}
		}
	};

	/**
	 * Same flow as loginInGooglePlay plus logging. Messages are handled on the main thread, so
	 * runOnUiThread runs inline and the sign-in starts before gameHelper.onStart.
	 */
	protected Handler loginHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Log.i("vin", "1st");
			if (checkInternetConnection()) {
				if (!checkSetup) {

					checkSetup = true;
					Log.i("vin", "2nd");

				}
				try {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Log.i("vin", String.valueOf(gameHelper
									.isSignedIn()));
							if (gameHelper.isSignedIn()) {
								Toast.makeText(CarRaceMainActivity.this,
										"You are already Logged In!!",
										Toast.LENGTH_SHORT).show();
								Log.i("vin", "3rd");
							} else {

								Log.i("vin", "3rd  ELSE");
								gameHelper.beginUserInitiatedSignIn();
							}

						}

					});
				} catch (Exception ex) {
					System.out.println(ex);
					Log.i("vin", "Exception");
				}
				Log.i("vin", String.valueOf(gameHelper.isSignedIn()));
				gameHelper.onStart(CarRaceMainActivity.this);

			} else {
				Toast.makeText(CarRaceMainActivity.this,
						"Internet is not Working..", Toast.LENGTH_SHORT)
						.show();
			}
		}
	};

	protected Handler logoutHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			try {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Sign-out runs on the UI thread; any exception from posting it is
						// swallowed.
						gameHelper.signOut();

					}

				});

			} catch (Exception ex) {

			}
		}
	};

	protected Handler showLeaderBoardHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Needs both a connection and a signed-in player. Request code 5001 sends the result
			// to onActivityResult, which forwards it to gameHelper.
			if (checkInternetConnection()) {
				if (gameHelper.isSignedIn()) {
					startActivityForResult(gameHelper.getGamesClient()
							.getAllLeaderboardsIntent(),
							5001);
				} else {
					Toast.makeText(
							CarRaceMainActivity.this,
							"Please Login into google services for exciting results",
							Toast.LENGTH_SHORT).show();

				}
			} else {
				Toast.makeText(CarRaceMainActivity.this,
						"Internet is not Working..", Toast.LENGTH_SHORT)
						.show();
			}
		}
	};

	protected Handler showScoreHandler = new Handler() {

	};

	protected Handler submitScoreHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The score is read from the static field once, when the message is handled.
			int totalScore = ActionResolverAndroid.totalScore;
			if (checkInternetConnection()) {
				if (gameHelper.isSignedIn()) {
					gameHelper.getGamesClient().submitScore(
							getString(R.string.leaderboard_level_clearers),
							totalScore);

					// The toast is shown right after the submit call, without waiting for any
					// result from the games client.
					Toast.makeText(CarRaceMainActivity.this,
							"Score Submitted successfully", Toast.LENGTH_LONG)
							.show();
				} else {
					Toast.makeText(
							CarRaceMainActivity.this,
							"Please Login into google services for exciting results",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(CarRaceMainActivity.this,
						"Internet is not working", Toast.LENGTH_SHORT).show();
			}

		}
	};

	protected Handler showAchievmentHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Unlike the leaderboard handler, there is no connectivity check here, only the
			// sign-in check.
			if (gameHelper.isSignedIn()) {
				startActivityForResult(gameHelper.getGamesClient()
						.getAchievementsIntent(), 5001);
			} else {
				Toast.makeText(
						CarRaceMainActivity.this,
						"Please Login into google services for exciting results",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	protected Handler submitAchievmentHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Thresholds are strict and cumulative, and every unlock below the score is sent again
			// on each message. Example: a score of 10 unlocks the first four; 12 still unlocks
			// four; 13 unlocks five.
			if (gameHelper.isSignedIn()) {
				if (ActionResolverAndroid.achievementScore > 3) {
					gameHelper.getGamesClient().unlockAchievement(
							getString(R.string.achievement_quickerrrr));
				}
				if (ActionResolverAndroid.achievementScore > 5) {
					gameHelper.getGamesClient().unlockAchievement(
							getString(R.string.achievement_invincible_racer));
				}
				if (ActionResolverAndroid.achievementScore > 7) {
					gameHelper.getGamesClient().unlockAchievement(
							getString(R.string.achievement_ghost_rider));
				}
				if (ActionResolverAndroid.achievementScore > 9) {
					gameHelper.getGamesClient().unlockAchievement(
							getString(R.string.achievement_racers_choice));
				}
				if (ActionResolverAndroid.achievementScore > 12) {
					gameHelper.getGamesClient().unlockAchievement(
							getString(R.string.achievement_speed_demon));
				}
				if (ActionResolverAndroid.achievementScore > 16) {
					gameHelper.getGamesClient().unlockAchievement(
							getString(R.string.achievement_speedy_king));
				}
				if (ActionResolverAndroid.achievementScore > 19) {
					gameHelper.getGamesClient().unlockAchievement(
							getString(R.string.achievement_king_of_kings));
				}
			} else {
				Toast.makeText(
						CarRaceMainActivity.this,
						"Please Login into google services for exciting results",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	public void onActivityResult(int requestCode, int responseCode,
			Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
		// Forwards every result, including the leaderboard, achievement and purchase request
		// codes, so GameHelper can finish sign-in resolution when the code is its own.
		gameHelper.onActivityResult(requestCode, responseCode, intent);
	}

	/**
	 * GameHelper sign-in outcomes are not acted on here.
	 */
	@Override
	public void onSignInFailed() {

	}

	@Override
	public void onSignInSucceeded() {

	}

	/**
	 * PlusClient connection callbacks are required by the interfaces but left empty.
	 */
	@Override
	public void onConnected(Bundle connectionHint) {
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
	}

	/**
	 * Page targeted by the +1 button when it is initialised in onResume.
	 */
	private static final String URL = "https://play.google.com/store/apps/details?id=com.mellalin.bikestuntgame";

	/**
	 * StartApp display callbacks are required by AdDisplayListener but left empty.
	 */
	@Override
	public void adDisplayed(com.startapp.android.publish.Ad ad) {
		
	}

	@Override
	public void adHidden(com.startapp.android.publish.Ad ad) {
	}
}
