/*
 * Payment plugin that opens FAMobileActivity for eFuncPay commands and turns that activity's
 * result into a plugin result. changeConfigs stores verifyUrl, which sendCommand passes on as the
 * form's POST URL, so it must run first or the url extra is null. curRequestCode holds the one
 * pending request. onActivityResult reports against it, resets it, and shows any server message in
 * a dialog on the main activity.
 */
package com.velverel.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginFA implements InterfacePlugin {

	/**
	 * -1 means idle; any value of 0 or more is the request code awaiting a result.
	 */
	private int curRequestCode = -1;
	private String verifyUrl;

	public PluginFA() {

	}

	@Override
	public void setDebugMode(boolean value) {
	}

	@Override
	public void onCreatePlugin(Bundle savedInstanceState) {

	}

	@Override
	public void onDestroyPlugin() {

	}

	@Override
	public void onPausePlugin() {

	}

	@Override
	public void onResumePlugin() {
	}

	@Override
	public void onStopPlugin() {
	}

	@Override
	public void onSaveInstanceStatePlugin(Bundle outState) {
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		// Backing out of the form leaves the default result, RESULT_CANCELED, which is reported as
		// eResultCancel.
		if (resultCode == Activity.RESULT_CANCELED) {
			PluginUtils.onPluginResultAsync(curRequestCode, eResultCancel, null);
			curRequestCode = -1;
		} else if (resultCode == Activity.RESULT_OK) {
			String content = null;
			boolean success = false;
			if (data != null) {
				// Only a reply whose "id" is "0" counts as success; RESULT_OK with null data, as
				// the form sends when its request fails, is reported as eResultFail.
				success = data.getStringExtra("id").equals("0");
				content = data.getStringExtra("msg");
			}
			if (success) {
				PluginUtils.onPluginResultAsync(curRequestCode, eResultSuccess,
						null);
			} else {
				PluginUtils.onPluginResultAsync(curRequestCode, eResultFail,
						null);
			}
			curRequestCode = -1;
			// The server message is shown after both success and failure, posted to the main
			// activity's UI thread.
			if (content != null && !content.equals("")) {
				final String msg = content;
				final Activity act = PluginUtils.getInstance().getMainActivity();
				act.runOnUiThread(new Runnable() {
					public void run() {
						new AlertDialog.Builder(act).setMessage(msg).create()
								.show();
					}
				});
			}
		}
	}

	@Override
	public int getPluginFunc() {
		// Mask with only bit eFuncPay set, which is 1.
		return 1 << InterfacePlugin.eFuncPay;
	}

	@Override
	public String getPluginInfo() {
		return "Brief:Android FAMobile Purchase Plugin; PluginVersion:1.0; SDK Version:Web Version; Platform:Android; Programmer:jdoe";
	}

	@Override
	public void changeConfigs(final JSONObject params) {
		if (params != null) {
			if (params.has("verifyUrl")) {
				try {
					verifyUrl = params.getString("verifyUrl");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void sendCommand(final int requestCode, int cmd,
			final JSONObject params) {
		if (cmd == InterfacePlugin.eFuncPay) {
			// A second pay command while one is pending is answered with eResultCancel under its
			// own code; the pending request is untouched.
			if (curRequestCode >= 0) {
				PluginUtils.onPluginResultAsync(requestCode, eResultCancel, null);
			} else {
				curRequestCode = requestCode;
				try {
					final Activity act = PluginUtils.getInstance()
							.getMainActivity();
					// The transaction id is the current local time as 17 digits: year, month, day,
					// hour, minute, second and milliseconds.
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyyMMddHHmmssSSS", Locale.US);
					String transactionId = sdf.format(new Date());
					final Intent newIntent = new Intent(act,
							FAMobileActivity.class);
					newIntent.putExtra("uid", params.getString("uid"));
					newIntent.putExtra("sid", params.getString("sid"));
					newIntent.putExtra("tid", transactionId);
					newIntent.putExtra("url", verifyUrl);

					PackageManager packageManager = act
							.getApplicationContext().getPackageManager();
					ApplicationInfo applicationInfo = act.getApplicationInfo();
					newIntent.putExtra("game",
							packageManager.getApplicationLabel(applicationInfo));

					act.runOnUiThread(new Runnable() {
						public void run() {
							// The code returned by PluginUtils for this plugin and 110 is the one
							// passed to startActivityForResult.
							int realRequestCode = PluginUtils.getInstance()
									.registerRequestCode(
											PluginFA.this,
											110);
							act.startActivityForResult(newIntent,
									realRequestCode);
						}
					});
				} catch (JSONException e) {
					// Thrown when params lacks "uid" or "sid"; the request fails with a reason and
					// the slot is freed.
					e.printStackTrace();
					PluginUtils.onPluginResultAsync(requestCode, eResultFail,
							"{\"reason\":\"JSON format error\"}");
					curRequestCode = -1;
				}
			}
		}
	}
}
