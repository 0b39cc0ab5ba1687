/*
 * Checks what launching the game sets up and how back is handled, on the activity the base class
 * resumes before each test. The first test reads what the launch leaves behind: the plugin
 * registry, preferences and the log tags written when the game starts; the second drives the exit
 * dialog through both buttons.
 */
package com.brarolia.famobile.fa.daichienzombie.zombiedaichien.zombie.daichien.vi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import com.velverel.plugin.GameActivityTestBase;
import com.velverel.plugin.PluginFacebook;
import com.velverel.plugin.PluginUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the game activity as the launcher would. */
public class NozomiActivityTest extends GameActivityTestBase {

	@Test
	public void startsEngineAndPluginsAndStoresChannel() {
		// The launcher intent must resolve to NozomiActivity, so the manifest's launcher entry
		// points at it.
		assertEquals(NozomiActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(PluginUtils.loadPlugin("com/velverel/plugin/PluginFacebook") instanceof PluginFacebook);
		assertSame(activity, PluginUtils.getInstance().getMainActivity());
		assertEquals("activateApp " + activity.getPackageName(),
				ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg);
		// Read from the same preferences file that VelverelActivity.setUserDefault writes, under
		// the key clientChannel.
		assertEquals("fa", activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE)
				.getString("clientChannel", null));
		assertEquals("activityStart " + NozomiActivity.class.getName(),
				ShadowLog.getLogsForTag("EasyTracker").get(0).msg);
		// Stopping must log a second EasyTracker line, so index 0 is the start and index 1 the
		// stop.
		game.pause().stop();
		assertEquals("activityStop " + NozomiActivity.class.getName(),
				ShadowLog.getLogsForTag("EasyTracker").get(1).msg);
		// Returned to the resumed state so endGame's pause().stop().destroy() runs from the state
		// it starts from.
		game.start().resume();
	}

	@Test
	public void backAsksBeforeTheGameEnds() {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.exit_title), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.exit_content), shadowOf(dialog).getMessage());
		assertEquals(activity.getString(R.string.exit_cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// idle() runs the main looper so the click's dismissal has taken effect before isShowing
		// is checked.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.exit_ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}
}
