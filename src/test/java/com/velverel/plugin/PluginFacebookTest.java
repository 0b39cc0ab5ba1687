/*
 * Drives the Facebook plugin, whose login, permission and feed steps here appear as AlertDialogs.
 * Each test sends commands with request codes, presses dialog buttons after running the main
 * looper, and reads the result logged for each code. Clearing the active session after every test
 * keeps a session opened in one test from skipping the login dialog in the next.
 */
package com.velverel.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.brarolia.famobile.fa.daichienzombie.zombiedaichien.zombie.daichien.vi.R;
import com.facebook.Session;
import com.facebook.widget.FacebookDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

public class PluginFacebookTest extends GameActivityTestBase {

	private InterfacePlugin facebook;

	@Before
	public void loadPlugin() {
		facebook = PluginUtils.loadPlugin("com/velverel/plugin/PluginFacebook");
	}

	@After
	public void forgetSession() {
		Session.setActiveSession(null);
	}

	private static AlertDialog shownDialog() {
		// Runs the looper first so a dialog shown from posted work is up before it is read.
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	private static void logIn(String account) {
		AlertDialog dialog = shownDialog();
		((EditText) shadowOf(dialog).getView()).setText(account);
		press(dialog, AlertDialog.BUTTON_POSITIVE);
	}

	private static JSONObject share(String text) throws Exception {
		return new JSONObject().put("text", text).put("url", "http://game.example/news")
				.put("image", "local/icon.png").put("caption", "Zombies");
	}

	@Test
	public void loginGivesAccountAndOpenSessionAsksNoMore() throws Exception {
		facebook.sendCommand(1, InterfacePlugin.eFuncLogin, null);
		logIn("alice");
		// The details are the account typed, which the session returns as the user's id.
		assertEquals(result(InterfacePlugin.eResultSuccess, "alice"), awaitResult(1));

		facebook.sendCommand(2, InterfacePlugin.eFuncLogin, null);
		// With the session still open the second login shows no login dialog; only the spinner
		// appeared.
		assertEquals(result(InterfacePlugin.eResultSuccess, "alice"), awaitResult(2));
		assertOnlyGoneSpinnerShown();
	}

	@Test
	public void unsupportedCommandIsRefusedCancelledLoginFailsAndPendingCommandCancelsNewOne() throws Exception {
		facebook.sendCommand(0, InterfacePlugin.eFuncPay, null);
		assertEquals(result(InterfacePlugin.eResultDoNotSupport, "null"), awaitResult(0));
		facebook.sendCommand(1, InterfacePlugin.eFuncLogin, null);
		AlertDialog login = shownDialog();
		// While login 1 waits, a share is cancelled at once and the login dialog stays open.
		facebook.sendCommand(2, InterfacePlugin.eFuncShare, share("Hi"));
		assertEquals(result(InterfacePlugin.eResultCancel, "null"), awaitResult(2));
		// The negative button cancels the dialog; its cancel listener closes the session, and the
		// plugin reports fail for the login.
		press(login, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(result(InterfacePlugin.eResultFail, "null"), awaitResult(1));
		assertFalse(Session.getActiveSession().isOpened());
	}

	@Test
	public void logoutClosesSessionAndNextLoginAsksAgain() throws Exception {
		facebook.sendCommand(1, InterfacePlugin.eFuncLogin, null);
		logIn("alice");
		awaitResult(1);
		Session session = Session.getActiveSession();
		// Logout is a login command with logout set; it succeeds with no details even when the
		// session is already closed, as request 3 shows.
		facebook.sendCommand(2, InterfacePlugin.eFuncLogin, new JSONObject().put("logout", true));
		assertEquals(result(InterfacePlugin.eResultSuccess, "null"), awaitResult(2));
		assertTrue(session.isClosed());
		facebook.sendCommand(3, InterfacePlugin.eFuncLogin, new JSONObject().put("logout", true));
		assertEquals(result(InterfacePlugin.eResultSuccess, "null"), awaitResult(3));

		// closeAndClearTokenInformation forgot the account, so login 4 asks again and reports the
		// new one.
		facebook.sendCommand(4, InterfacePlugin.eFuncLogin, null);
		logIn("bob");
		assertEquals(result(InterfacePlugin.eResultSuccess, "bob"), awaitResult(4));
	}

	@Test
	public void shareLogsInForPublishingAndPostsEachSharesOwnParams() throws Exception {
		facebook.sendCommand(1, InterfacePlugin.eFuncShare, share("First post"));
		// Sharing with no session first opens one for publishing through the login dialog, then
		// shows the feed dialog.
		logIn("carol");
		AlertDialog feed = shownDialog();
		// The feed message joins app name, text, url and caption with newlines; the image is not
		// shown.
		assertEquals(activity.getString(R.string.app_name)
				+ "\nFirst post\nhttp://game.example/news\nZombies", shadowOf(feed).getMessage());
		press(feed, AlertDialog.BUTTON_POSITIVE);
		// The details are the post id; carol's first post gives carol_1.
		assertEquals(result(InterfacePlugin.eResultSuccess, "carol_1"), awaitResult(1));

		facebook.sendCommand(2, InterfacePlugin.eFuncShare, new JSONObject().put("text", "Second post"));
		feed = shownDialog();
		// Without a url the share links to the game's Play Store page.
		assertTrue(shadowOf(feed).getMessage().toString().endsWith(
				"\nSecond post\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName()));
		press(feed, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(result(InterfacePlugin.eResultCancel, "null"), awaitResult(2));
	}

	@Test
	public void shareAfterLoginAsksForPublishing() throws Exception {
		facebook.sendCommand(1, InterfacePlugin.eFuncLogin, null);
		logIn("dave");
		awaitResult(1);
		facebook.sendCommand(2, InterfacePlugin.eFuncShare, share("Hi"));
		// A session opened by login has no publish permission, so a share asks for it; denying
		// gives fail.
		press(shownDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(result(InterfacePlugin.eResultFail, "null"), awaitResult(2));

		facebook.sendCommand(3, InterfacePlugin.eFuncShare, share("Hi"));
		AlertDialog permissions = shownDialog();
		press(permissions, AlertDialog.BUTTON_POSITIVE);
		AlertDialog feed = shownDialog();
		assertNotSame(permissions, feed);
		press(feed, AlertDialog.BUTTON_POSITIVE);
		assertEquals(result(InterfacePlugin.eResultSuccess, "dave_1"), awaitResult(3));
	}

	/** Shares through the installed app, which answers with the given result. */
	private String nativeShare(int requestCode, Intent answer) throws Exception {
		facebook.sendCommand(requestCode, InterfacePlugin.eFuncShare, share("Native"));
		idle();
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("Native", started.intent.getStringExtra("description"));
		assertFalse(started.intent.hasExtra("picture"));
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, answer);
		return awaitResult(requestCode);
	}

	@Test
	public void nativeShareDialogReportsItsGesture() throws Exception {
		facebook.sendCommand(1, InterfacePlugin.eFuncShare, share("Hi"));
		logIn("erin");
		// The feed dialog is cancelled; the login only opens the session for the native shares
		// below.
		press(shownDialog(), AlertDialog.BUTTON_NEGATIVE);
		awaitResult(1);
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "com.facebook.katana";
		app.activityInfo.name = "ShareActivity";
		// Registering an app for ACTION_SHARE makes the plugin share through that app instead of
		// the feed dialog.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(FacebookDialog.ACTION_SHARE), app);

		Intent completed = new Intent().putExtra(FacebookDialog.EXTRA_DID_COMPLETE, true);
		// A completed post gesture gives success with the returned post id; a cancel gesture gives
		// cancel; did-complete false gives fail; an error extra gives fail with the exception
		// text.
		assertEquals(result(InterfacePlugin.eResultSuccess, "erin_7"), nativeShare(2, new Intent(completed)
				.putExtra(FacebookDialog.EXTRA_COMPLETION_GESTURE, "post").putExtra(FacebookDialog.EXTRA_POST_ID, "erin_7")));
		assertEquals(result(InterfacePlugin.eResultCancel, "null"),
				nativeShare(3, completed.putExtra(FacebookDialog.EXTRA_COMPLETION_GESTURE, "cancel")));
		assertEquals(result(InterfacePlugin.eResultFail, "null"),
				nativeShare(4, new Intent().putExtra(FacebookDialog.EXTRA_DID_COMPLETE, false)));
		assertEquals(result(InterfacePlugin.eResultFail, "com.facebook.FacebookException: No network"),
				nativeShare(5, new Intent().putExtra(FacebookDialog.EXTRA_ERROR, "No network")));
	}
}
