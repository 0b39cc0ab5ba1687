/*
 * Checks PluginUtils itself: plugins loaded by slash-separated class name are cached until
 * unloaded, and results reach the engine only once the GL thread runs them. Activity results go to
 * the plugin that registered the request code, or else to lifecycle plugins.
 */
package com.velverel.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.brarolia.famobile.fa.daichienzombie.zombiedaichien.zombie.daichien.vi.NozomiActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class PluginUtilsTest extends GameActivityTestBase {

	/** A lifecycle plugin that records the activity results it is given. */
	public static class RecordingPlugin extends PluginFA {
		/**
		 * Static because PluginUtils creates the instance itself, so the test can read it only
		 * through the class.
		 */
		static final List<Integer> results = new ArrayList<Integer>();

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			results.add(requestCode);
		}
	}

	@Test
	public void loadsPluginBySlashNameOnceAndUnloadsIt() {
		InterfacePlugin fa = PluginUtils.loadPlugin("com/velverel/plugin/PluginFA");
		assertTrue(fa instanceof PluginFA);
		assertSame(fa, PluginUtils.loadPlugin("com/velverel/plugin/PluginFA"));
		PluginUtils.unloadPlugin(fa);
		assertNotSame(fa, PluginUtils.loadPlugin("com/velverel/plugin/PluginFA"));
		assertNull(PluginUtils.loadPlugin("com/velverel/plugin/NoSuchPlugin"));
	}

	@Test
	public void resultReachesEngineOnGLThread() throws Exception {
		final CountDownLatch gate = new CountDownLatch(1);
		PluginUtils.getInstance().runOnGLThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Blocks the GL thread until the gate opens, so the result queued next waits
					// behind it.
					gate.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		});
		PluginUtils.onPluginResultAsync(7, InterfacePlugin.eResultSuccess, "{\"gold\":5}");
		Thread.sleep(100);
		// Nothing is logged while the GL thread is blocked, so the result waits for that thread.
		assertTrue(ShadowLog.getLogsForTag("cocos2dlua").isEmpty());
		gate.countDown();
		assertEquals(result(InterfacePlugin.eResultSuccess, "{\"gold\":5}"), awaitResult(7));
	}

	@Test
	public void activityResultGoesToItsPluginOrElseToLifecyclePlugins() throws Exception {
		// The running activity is torn down and a new one built after registration, so
		// registration precedes creation.
		game.pause().stop().destroy();
		PluginUtils.getInstance().registerLifeCycle("com/velverel/plugin/PluginUtilsTest$RecordingPlugin");
		game = Robolectric.buildActivity(NozomiActivity.class).setup();

		// No plugin registered code 3, so it returns false and the lifecycle plugin receives it.
		assertFalse(PluginUtils.getInstance().onActivityResult(3, 0, null));
		assertEquals(List.of(3), RecordingPlugin.results);

		InterfacePlugin fa = PluginUtils.loadPlugin("com/velverel/plugin/PluginFA");
		fa.sendCommand(9, InterfacePlugin.eFuncPay, new JSONObject().put("uid", "u").put("sid", "s"));
		// Asking for 200 gives a free code; asking again for that taken code gives the next one.
		int code = PluginUtils.getInstance().registerRequestCode(fa, 200);
		assertEquals(code + 1, PluginUtils.getInstance().registerRequestCode(fa, code));
		assertTrue(PluginUtils.getInstance().onActivityResult(code, 0, null));
		assertEquals(result(InterfacePlugin.eResultCancel, "null"), awaitResult(9));
		// Once delivered, the code is free again; the result went only to the plugin, so the list
		// still holds just 3.
		assertEquals(code, PluginUtils.getInstance().registerRequestCode(fa, code));
		assertEquals(List.of(3), RecordingPlugin.results);
		PluginUtils.unloadPlugin(fa);
	}
}
