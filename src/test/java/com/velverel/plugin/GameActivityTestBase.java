/*
 * Base for the Robolectric tests. Before each test it builds NozomiActivity from the package's
 * launch intent and takes it to resumed; after each test it tears it down. Helpers run the main
 * looper, poll the cocos2dlua log tag for the line the engine logs for a request code, and check
 * the last dialog shown.
 */
package com.velverel.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brarolia.famobile.fa.daichienzombie.zombiedaichien.zombie.daichien.vi.NozomiActivity;
import com.velverel.lib.AlphaProgressDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the game activity as the launcher would and reads what the engine receives. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameActivityTestBase {

	protected Intent launch;
	protected ActivityController<NozomiActivity> game;
	protected NozomiActivity activity;

	@Before
	public void startGame() {
		Context context = RuntimeEnvironment.getApplication();
		launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup() takes the activity through create, start and resume, so each test begins with it
		// on screen.
		game = Robolectric.buildActivity(NozomiActivity.class, launch).setup();
		activity = game.get();
	}

	@After
	public void endGame() {
		game.pause().stop().destroy();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the engine's result for requestCode: "resultCode=R details=D". */
	protected static String awaitResult(int requestCode) throws InterruptedException {
		// The trailing space keeps request code 1 from matching lines for codes 10 or 15.
		String prefix = "requestCode=" + requestCode + " ";
		// Up to 500 rounds 10 ms apart, roughly five seconds, because results can arrive from
		// background threads after the call returns.
		for (int i = 0; i < 500; i++) {
			idle();
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cocos2dlua")) {
				if (item.msg.startsWith(prefix)) {
					return item.msg.substring(prefix.length());
				}
			}
			Thread.sleep(10);
		}
		throw new AssertionError("The engine received no result for " + requestCode);
	}

	/** The last dialog shown is a request's spinner, now gone: nothing else was shown. */
	protected static void assertOnlyGoneSpinnerShown() {
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// AlphaProgressDialog extends ProgressDialog, itself an AlertDialog, which is why
		// ShadowAlertDialog can report it.
		assertTrue(latest instanceof AlphaProgressDialog);
		assertFalse(latest.isShowing());
	}

	protected static String result(int resultCode, String details) {
		return "resultCode=" + resultCode + " details=" + details;
	}
}
