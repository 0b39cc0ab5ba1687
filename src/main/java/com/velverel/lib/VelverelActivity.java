package com.velverel.lib;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.velverel.plugin.PluginUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Base of the game activity: it shows the engine's GLSurfaceView and hands the activity's
 * lifecycle on to PluginUtils, which passes it to the plugins.
 */
public class VelverelActivity extends Activity {

	private static final String PREFS_NAME = "Cocos2dxPrefsFile";

	private GLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLSurfaceView = new GLSurfaceView(this);
		// The engine draws through its own renderer; this one only clears the frame.
		mGLSurfaceView.setRenderer(new GLSurfaceView.Renderer() {
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				gl.glViewport(0, 0, width, height);
			}

			@Override
			public void onDrawFrame(GL10 gl) {
				gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			}
		});
		setContentView(mGLSurfaceView);
		PluginUtils.getInstance().onCreate(this, mGLSurfaceView, savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLSurfaceView.onResume();
		PluginUtils.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLSurfaceView.onPause();
		PluginUtils.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PluginUtils.getInstance().onStop();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		PluginUtils.getInstance().onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PluginUtils.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PluginUtils.getInstance().onDestroy();
	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	/**
	 * Asks before the game ends; the game activity gives the dialog. Without one, back ends the
	 * game.
	 */
	protected void showExitDialog() {
		finish();
	}

	/**
	 * Stores value under key in the engine's user defaults, where the game's scripts read it.
	 * Values are kept as text, which is the one type the game passes ("string").
	 */
	public void setUserDefault(String key, String value, String type) {
		getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
