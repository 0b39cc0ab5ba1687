package com.brarolia.famobile.fa.daichienzombie.zombiedaichien.zombie.daichien.vi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velverel.plugin.PluginFacebook;
import com.velverel.plugin.PluginUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the game activity as the launcher would. */
@RunWith(RobolectricTestRunner.class)
public class NozomiActivityTest {

	private ActivityController<NozomiActivity> game;
	private NozomiActivity activity;

	@Before
	public void launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(NozomiActivity.class.getName(), launch.getComponent().getClassName());
		game = Robolectric.buildActivity(NozomiActivity.class, launch).setup();
		activity = game.get();
	}

	@After
	public void destroy() {
		game.pause().stop().destroy();
	}

	@Test
	public void startsEngineAndPluginsAndStoresChannel() {
		assertTrue(PluginUtils.loadPlugin("com/velverel/plugin/PluginFacebook") instanceof PluginFacebook);
		assertSame(activity, PluginUtils.getInstance().getMainActivity());
		assertEquals("activateApp " + activity.getPackageName(),
				ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg);
		assertEquals("fa", activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE)
				.getString("clientChannel", null));
		assertEquals("activityStart " + NozomiActivity.class.getName(),
				ShadowLog.getLogsForTag("EasyTracker").get(0).msg);
		game.pause().stop();
		assertEquals("activityStop " + NozomiActivity.class.getName(),
				ShadowLog.getLogsForTag("EasyTracker").get(1).msg);
		game.start().resume();
	}

	@Test
	public void backAsksBeforeTheGameEnds() {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.exit_title), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.exit_content), shadowOf(dialog).getMessage());
		assertEquals(activity.getString(R.string.exit_cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.exit_ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
