/*
 * Starts the game's Android activity, loads the native cocos2dlua library once when the class is
 * first loaded, and registers a plugin lifecycle before the base activity is created. While
 * creating, it reads a channel tag from the installed APK and saves it as a user default. It also
 * reports start and stop to analytics.
 */
package com.brarolia.famobile.fa.daichienzombie.zombiedaichien.zombie.daichien.vi;

import android.os.Bundle;

import com.velverel.lib.CSAlertView;
import com.velverel.lib.VelverelActivity;
import com.velverel.plugin.PluginUtils;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NozomiActivity extends VelverelActivity
{
	static
    {
	    System.loadLibrary("cocos2dlua");
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		PluginUtils.getInstance().registerLifeCycle("com/velverel/plugin/PluginFacebook");
		super.onCreate(savedInstanceState);
		try {
			// The distribution channel is read from META-INF/id.conf inside the APK, defaulting to "fa".
			String strCodePath = this.getPackageCodePath();
			ZipFile zipFile = new ZipFile(strCodePath);
			ZipEntry zipEntry = zipFile.getEntry("META-INF/id.conf");
			String strChannel = "fa";
			if (zipEntry != null) {
				InputStream inputStream = zipFile.getInputStream(zipEntry);
				byte[] buffer = new byte[50];
				// A single read of at most 50 bytes, so longer content is cut off; an empty entry
				// returns -1 and leaves "fa".
				int read = inputStream.read(buffer);
				if (read > 0) {
					strChannel = new String(buffer, 0, read, "UTF-8");
				}
			}
			zipFile.close();
			// Runs when the entry is missing too, saving "fa"; an IOException skips it.
			this.setUserDefault("clientChannel", strChannel, "string");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}


	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void showExitDialog() {
		// The OK button is paired with the exit action and Cancel with close.
		new CSAlertView(this, this.getString(R.string.exit_title), this.getString(R.string.exit_content), CSAlertView.ACTION_EXIT,
		        this.getString(R.string.exit_ok), CSAlertView.ACTION_CLOSE, this.getString(R.string.exit_cancel));
	}

}
