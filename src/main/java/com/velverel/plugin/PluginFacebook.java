/*
 * Share and login plugin built on the Facebook SDK Session API. sendCommand claims the single
 * curRequestCode slot. It then fills requestInfos for a share or clears it for a login, and starts
 * shareToFacebook, loginToFacebook or logoutFacebook on the main activity's UI thread. When a
 * session must first be opened or granted publish permission, statusCallback is called later and
 * uses requestInfos to resume either the share or the login. Each outcome is reported through
 * PluginUtils.onPluginResultAsync and frees the slot. The lifecycle methods forward to uiHelper,
 * which onCreatePlugin must create before any of them or onActivityResult runs.
 */
package com.velverel.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.velverel.lib.AlphaProgressDialog;
import com.facebook.AppEventsLogger;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginFacebook implements InterfacePlugin {

	private static final String LOG_TAG = "SocialFacebook";
	/**
	 * Static, so setDebugMode on any instance switches debug logging for all instances.
	 */
	protected static boolean bDebug = false;

	protected static void LogE(String msg, Exception e) {
		Log.e(LOG_TAG, msg, e);
		e.printStackTrace();
	}

	/**
	 * Debug output is written only when bDebug is true, while LogE always logs.
	 */
	protected static void LogD(String msg) {
		if (bDebug) {
			Log.d(LOG_TAG, msg);
		}
	}

	@Override
	public void setDebugMode(boolean value) {
		bDebug = value;
	}

	/**
	 * Non-null means a share is in progress and holds its dialog parameters; null means a login.
	 */
	private Bundle requestInfos = null;
	private Session.StatusCallback statusCallback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			// An error while opening fails the pending request, if there is one; states that are
			// neither errors nor open are ignored.
			if (exception != null) {
				LogD("login exception:" + exception.toString());
				if (curRequestCode >= 0) {
					PluginUtils.onPluginResultAsync(curRequestCode, InterfacePlugin.eResultFail, null);
					curRequestCode = -1;
				}
			} else if (session.isOpened()) {
				// Re-enters the same flow after the session has opened, so the permission step or
				// the dialog step runs next.
				if (requestInfos != null) {
					shareToFacebook();
				} else {
					loginToFacebook();
				}
			}
		}
	};

	/**
	 * Runs in up to three passes: open the session for publishing, then request publish_actions if
	 * it is missing, then show a share dialog. The first two passes end in statusCallback, which
	 * calls back here.
	 */
	private void shareToFacebook() {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Session session = Session.getActiveSession();
				// A missing or closed session is replaced by a new one built for the activity and
				// made active.
				if (session == null || session.isClosed()) {
					session = new Session.Builder(mContext).build();
					Session.setActiveSession(session);
				}
				List<String> permissions = new ArrayList<String>();
				permissions.add("publish_actions");

				if (!session.isOpened()) {
					// Log in
					Session.OpenRequest openRequest = new Session.OpenRequest(
							mContext);
					openRequest.setDefaultAudience(SessionDefaultAudience.FRIENDS);
					openRequest.setPermissions(permissions);
					openRequest.setCallback(statusCallback);
					session.openForPublish(openRequest);
				} else if (!session.isPermissionGranted(permissions.get(0))) {
					// Add permissions
					Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(
							mContext, permissions);
					newPermissionsRequest.setCallback(statusCallback);
					session.requestNewPublishPermissions(newPermissionsRequest);
				} else {
					FacebookDialog.ShareDialogBuilder builder = new FacebookDialog.ShareDialogBuilder(
							mContext);
					// The native share dialog is used when it can be presented; its outcome comes
					// back through onActivityResult via the pending call tracked by uiHelper.
					if (builder.canPresent()) {
						builder.setLink(requestInfos.getString("link"));
						builder.setName(requestInfos.getString("name"));
						if (requestInfos.containsKey("caption"))
							builder.setCaption(requestInfos.getString("caption"));
						builder.setDescription(requestInfos
								.getString("description"));
						if (requestInfos.containsKey("picture"))
							builder.setPicture(requestInfos.getString("picture"));
						uiHelper.trackPendingDialogCall(builder.build()
								.present());
					} else {
						// Otherwise the web feed dialog is built with requestInfos as its
						// parameters, and its listener reports the outcome directly.
						WebDialog.FeedDialogBuilder wbuilder = new WebDialog.FeedDialogBuilder(
								mContext, session, requestInfos);
						wbuilder.setOnCompleteListener(new WebDialog.OnCompleteListener() {
									public void onComplete(Bundle values, FacebookException error) {
										if (error == null) {
											String postId = values.getString("post_id");
											// No error but no post_id is reported as a cancel
											// rather than a success.
											if (postId != null) {
												PluginUtils.onPluginResultAsync(curRequestCode, InterfacePlugin.eResultSuccess, postId);
											} else {
												PluginUtils.onPluginResultAsync(curRequestCode, InterfacePlugin.eResultCancel, null);
											}
										} else if (error instanceof FacebookOperationCanceledException) {
											PluginUtils.onPluginResultAsync(curRequestCode, InterfacePlugin.eResultCancel, null);
										} else {
											PluginUtils.onPluginResultAsync(curRequestCode, InterfacePlugin.eResultFail, null);
										}
										curRequestCode = -1;
									}
								});
						wbuilder.build().show();
					}
				}
			}
		});
	}

	/**
	 * Works in two passes. A closed session is opened for reading with statusCallback, which calls
	 * back here because requestInfos is null; an open session then fetches the user's id.
	 */
	private void loginToFacebook() {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Session session = Session.getActiveSession();
				if (session == null || session.isClosed()) {
					session = new Session.Builder(mContext).build();
					Session.setActiveSession(session);
				}
				if (!session.isOpened()) {
					// Log in
					requestInfos = null;
					Session.OpenRequest openRequest = new Session.OpenRequest(
							mContext);
					openRequest.setDefaultAudience(SessionDefaultAudience.FRIENDS);
					openRequest.setCallback(statusCallback);
					session.openForRead(openRequest);
				} else {
					// Shown while the me request runs and dismissed in its callback.
					final AlphaProgressDialog spinner = new AlphaProgressDialog(
							mContext);
					spinner.show();

					Request request = Request.newMeRequest(session,
							new Request.GraphUserCallback() {
								@Override
								public void onCompleted(GraphUser user,
										Response response) {
									if (response.getError() != null) {
										PluginUtils.onPluginResultAsync(curRequestCode, InterfacePlugin.eResultFail, null);
									} else {
										// On success the result payload is the user's id.
										PluginUtils.onPluginResultAsync(curRequestCode, InterfacePlugin.eResultSuccess, user.getId());
									}
									curRequestCode = -1;
									spinner.dismiss();
								}
							});
					Bundle params = request.getParameters();
					// Limits the returned user fields to the id.
					params.putString("fields", "id");
					Request.executeBatchAsync(request);
				}
			}
		});
	}

	private void logoutFacebook() {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Session session = Session.getActiveSession();
				// Besides closing, this clears the cached token and unsets the active session, so
				// the next command builds a new session. With no session there is nothing to close.
				if (session != null)
					session.closeAndClearTokenInformation();
				Session.setActiveSession(null);
				// Logout always reports success.
				PluginUtils.onPluginResultAsync(curRequestCode, InterfacePlugin.eResultSuccess, null);
				curRequestCode = -1;
			}
		});
	}

	/**
	 * -1 means no request is pending, so one command is handled at a time.
	 */
	private int curRequestCode = -1;
	private Activity mContext;

	UiLifecycleHelper uiHelper;

	/**
	 * Takes the main activity once at construction; all UI work and sessions use it.
	 */
	public PluginFacebook() {
		this.mContext = PluginUtils.getInstance().getMainActivity();
	}

	@Override
	public int getPluginFunc() {
		return (1 << InterfacePlugin.eFuncShare) | (1 << InterfacePlugin.eFuncLogin);
	}

	@Override
	public String getPluginInfo() {
		return "Brief:Android Facebook Plugin; PluginVersion:0.1; SDK Version:1.0; Platform:Android; Programmer:jdoe";
	}

	@Override
	public void changeConfigs(JSONObject params) {

	}

	@Override
	public void sendCommand(final int requestCode, int cmd,
			final JSONObject params) {

		// While a request is pending, a new command is answered with eResultCancel under its own
		// code and the pending request continues.
		if (curRequestCode >= 0) {
			PluginUtils.onPluginResultAsync(requestCode, InterfacePlugin.eResultCancel, null);
			return;
		}
		curRequestCode = requestCode;

		if (cmd == InterfacePlugin.eFuncShare) {
			// The default link is the app's store page built from its package name; a "url" param
			// replaces it.
			String link = "https://play.google.com/store/apps/details?id=" + mContext.getPackageName();
			String name = "";
			String description = "";
			String picture = null;
			String caption = null;

			try {
				PackageManager packageManager = mContext
						.getApplicationContext().getPackageManager();
				ApplicationInfo applicationInfo = packageManager
						.getApplicationInfo(mContext.getPackageName(), 0);
				name = (String) packageManager.getApplicationLabel(applicationInfo);
				// "text" is read first. If it is missing, the JSONException skips the remaining
				// reads, leaving url, image and caption at their defaults and the description
				// empty.
				description = params.getString("text");
				if (params.has("url"))
					link = params.getString("url");
				if (params.has("image")) {
					String image = params.getString("image");
					// Only an image string starting with "http" is used as the picture; any other
					// value is dropped.
					if (image.startsWith("http"))
						picture = image;
				}
				if (params.has("caption")) {
					caption = params.getString("caption");
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Each share posts its own params.
			requestInfos = new Bundle();
			requestInfos.putString("link", link);
			requestInfos.putString("name", name);
			if (caption != null) {
				requestInfos.putString("caption", caption);
			}
			requestInfos.putString("description", description);
			if (picture != null)
				requestInfos.putString("picture", picture);
			shareToFacebook();
		} else if (cmd == InterfacePlugin.eFuncLogin) {
			requestInfos = null;
			if (params != null) {
				try {
					// A "logout" param set to true logs out instead of logging in. A value that is
					// not a boolean is caught, and the command falls through to login.
					if (params.has("logout") && params.getBoolean("logout")) {
						logoutFacebook();
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			loginToFacebook();
		} else {
			// Any other command is rejected and the slot is freed.
			PluginUtils.onPluginResultAsync(requestCode, InterfacePlugin.eResultDoNotSupport, null);
			curRequestCode = -1;
		}
	}

	@Override
	public void onActivityResult(final int requestCode, int resultCode,
			final Intent data) {
		// Every activity result is forwarded to uiHelper; the callback reports the outcome of the
		// tracked native share dialog.
		uiHelper.onActivityResult(requestCode, resultCode, data,
				new FacebookDialog.Callback() {
					@Override
					public void onError(FacebookDialog.PendingCall pendingCall,
							Exception error, Bundle data) {
						LogE(error.toString(), error);
						PluginUtils.onPluginResultAsync(curRequestCode, InterfacePlugin.eResultFail, error.toString());
						curRequestCode = -1;
					}

					@Override
					public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
						// A completed dialog with the gesture "post" succeeds with the post id.
						// Any other gesture is a cancel, and an incomplete dialog is a failure.
						if (FacebookDialog.getNativeDialogDidComplete(data)) {
							String result = FacebookDialog.getNativeDialogCompletionGesture(data);
							if ("post".equals(result)) {
								String postId = FacebookDialog.getNativeDialogPostId(data);
								PluginUtils.onPluginResultAsync(curRequestCode, InterfacePlugin.eResultSuccess, postId);
							} else {
								PluginUtils.onPluginResultAsync(curRequestCode, InterfacePlugin.eResultCancel, null);
							}
						} else {
							PluginUtils.onPluginResultAsync(curRequestCode, InterfacePlugin.eResultFail, null);
						}
						curRequestCode = -1;
					}
				});
	}

	@Override
	public void onCreatePlugin(Bundle savedInstanceState) {
		// Created here with no status callback of its own; every other lifecycle method and
		// onActivityResult dereference it.
		uiHelper = new UiLifecycleHelper(mContext, null);
		uiHelper.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroyPlugin() {
		uiHelper.onDestroy();
	}

	@Override
	public void onPausePlugin() {
		uiHelper.onPause();
		// App event logging is deactivated on pause and activated again on resume.
		AppEventsLogger.deactivateApp(mContext);
	}

	@Override
	public void onResumePlugin() {
		uiHelper.onResume();
		AppEventsLogger.activateApp(mContext);
	}

	@Override
	public void onStopPlugin() {
		uiHelper.onStop();
	}

	@Override
	public void onSaveInstanceStatePlugin(Bundle outState) {
		uiHelper.onSaveInstanceState(outState);
	}

}
