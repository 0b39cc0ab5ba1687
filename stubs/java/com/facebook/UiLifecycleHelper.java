/*
 * Part of the stand-in for Facebook's sign-in and sharing service (see README). It keeps the
 * native share dialog's pending call and hands that dialog's result to the caller's callback; the
 * other lifecycle calls have nothing to do here.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {

	private FacebookDialog.PendingCall pendingCall;

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
		this.pendingCall = pendingCall;
	}

	/**
	 * Only the result of the tracked call is handed on; any other request code is not the share
	 * dialog's.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data,
			FacebookDialog.Callback callback) {
		if (pendingCall == null || requestCode != pendingCall.getRequestCode()) {
			return;
		}
		FacebookDialog.PendingCall call = pendingCall;
		pendingCall = null;
		Bundle extras = data != null && data.getExtras() != null ? data.getExtras() : new Bundle();
		String error = extras.getString(FacebookDialog.EXTRA_ERROR);
		if (error != null) {
			callback.onError(call, new FacebookException(error), extras);
		} else {
			callback.onComplete(call, extras);
		}
	}
}
