/*
 * Part of the stand-in for Facebook's sign-in and sharing service (see README). The native share
 * dialog is whatever installed app handles ACTION_SHARE (the Facebook app; none unless the host
 * installs one). It gets the post as extras and answers with EXTRA_DID_COMPLETE,
 * EXTRA_COMPLETION_GESTURE and EXTRA_POST_ID, or with EXTRA_ERROR.
 */
package com.facebook.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Gathers a post into one share intent through the builder and starts it for a result under a
 * fixed request code. present returns a PendingCall carrying that code so the result can be
 * matched later, and the static getters read the answer's extras.
 */
public class FacebookDialog {

	public static final String ACTION_SHARE = "com.facebook.stub.action.SHARE";
	public static final String EXTRA_DID_COMPLETE = "didComplete";
	public static final String EXTRA_COMPLETION_GESTURE = "completionGesture";
	public static final String EXTRA_POST_ID = "postId";
	public static final String EXTRA_ERROR = "error";
	static final int REQUEST_CODE = 0xface;

	public interface Callback {
		void onError(PendingCall pendingCall, Exception error, Bundle data);

		void onComplete(PendingCall pendingCall, Bundle data);
	}

	public static class PendingCall {
		private final int requestCode;

		PendingCall(int requestCode) {
			this.requestCode = requestCode;
		}

		public int getRequestCode() {
			return requestCode;
		}
	}

	public static class ShareDialogBuilder {
		private final Activity activity;
		private final Intent intent = new Intent(ACTION_SHARE);

		public ShareDialogBuilder(Activity activity) {
			this.activity = activity;
		}

		public ShareDialogBuilder setLink(String link) {
			intent.putExtra("link", link);
			return this;
		}

		public ShareDialogBuilder setName(String name) {
			intent.putExtra("name", name);
			return this;
		}

		public ShareDialogBuilder setCaption(String caption) {
			intent.putExtra("caption", caption);
			return this;
		}

		public ShareDialogBuilder setDescription(String description) {
			intent.putExtra("description", description);
			return this;
		}

		public ShareDialogBuilder setPicture(String picture) {
			intent.putExtra("picture", picture);
			return this;
		}

		public boolean canPresent() {
			return intent.resolveActivity(activity.getPackageManager()) != null;
		}

		public FacebookDialog build() {
			return new FacebookDialog(activity, intent);
		}
	}

	private final Activity activity;
	private final Intent intent;

	private FacebookDialog(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	public PendingCall present() {
		activity.startActivityForResult(intent, REQUEST_CODE);
		return new PendingCall(REQUEST_CODE);
	}

	public static boolean getNativeDialogDidComplete(Bundle result) {
		return result.getBoolean(EXTRA_DID_COMPLETE);
	}

	public static String getNativeDialogCompletionGesture(Bundle result) {
		return result.getString(EXTRA_COMPLETION_GESTURE);
	}

	public static String getNativeDialogPostId(Bundle result) {
		return result.getString(EXTRA_POST_ID);
	}
}
