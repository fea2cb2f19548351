/*
 * Launch helpers shared by the activity tests, plus one smoke test that starts the activity,
 * prints its view tree with ids, visibility and texts, then reports the latest alert and toast.
 * launch must route the billing bind before the activity is built, because the activity binds
 * during start-up. waitFor is how callers sync with results that arrive after the call that caused
 * them.
 */
package com.mellalin.bikestuntgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.PlayStoreBillingService;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the game's activity as the device would, prints what came up, then closes it. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	/** The host's part: no native libgdx, the Play Store's billing service, then the start. */
	static ActivityController<CarRaceMainActivity> launch(PlayStoreBillingService playStore) {
		// This must be set before the activity creates the game, so that libgdx's native libraries
		// are not loaded on the JVM host.
		GdxNativesLoader.disableNativesLoading = true;
		Application app = RuntimeEnvironment.getApplication();
		// A bind with this action and package now reaches the given PlayStoreBillingService in
		// place of the Play Store.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND")
						.setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "InAppBillingService"), playStore);
		ActivityController<CarRaceMainActivity> controller = Robolectric
				.buildActivity(CarRaceMainActivity.class).create().start().resume();
		// Returns only once the bind has happened, so a test's own calls do not run before the
		// billing connection exists.
		waitFor(() -> !shadowOf(app).getBoundServiceConnections().isEmpty());
		return controller;
	}

	/** Runs the main looper until what another thread posts has made the condition true. */
	static void waitFor(java.util.function.BooleanSupplier condition) {
		// 500 rounds with a 10 ms sleep each give about five seconds before the timed-out failure,
		// longer if the idles themselves are slow.
		for (int i = 0; i < 500; i++) {
			// Idling before each check lets queued posts run first, so a condition that is already
			// true returns after one idle with no sleep.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interruption becomes an unchecked exception, so callers need not declare it.
				throw new IllegalStateException(e);
			}
		}
		throw new AssertionError("timed out");
	}

	@Test
	public void start() {
		ActivityController<CarRaceMainActivity> controller = launch(
				new PlayStoreBillingService(RuntimeEnvironment.getApplication()));
		print(controller.get().findViewById(android.R.id.content), "");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		if (alert != null) {
			System.out.println("alert: " + shadowOf(alert).getTitle() + " / "
					+ shadowOf(alert).getMessage());
		}
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		// The activity is torn down so that it does not stay alive after the test.
		controller.pause().stop().destroy();
	}

	private static void print(View view, String indent) {
		// Views with no id print no name; getResourceEntryName would throw for NO_ID.
		String id = view.getId() == View.NO_ID ? "" : " " + view.getResources()
				.getResourceEntryName(view.getId());
		System.out.println(indent + view.getClass().getName() + id
				+ (view.getVisibility() == View.VISIBLE ? "" : " (hidden)")
				+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Each level of nesting adds two spaces of indent.
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
