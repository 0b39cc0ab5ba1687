/*
 * Part of the stand-in for Facebook's sign-in and sharing service (see README). Facebook's login
 * pages can't be had here: a session is opened through the stand-in's own login dialog, where the
 * user types an account, and publish permissions are granted through a dialog that asks for them.
 */
package com.facebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class Builder {
		public Builder(Activity activity) {
		}

		public Session build() {
			return new Session();
		}
	}

	public static class OpenRequest {
		private final Activity activity;
		private List<String> permissions = new ArrayList<String>();
		private StatusCallback callback;

		public OpenRequest(Activity activity) {
			this.activity = activity;
		}

		public OpenRequest setDefaultAudience(SessionDefaultAudience audience) {
			return this;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	public static class NewPermissionsRequest {
		private final Activity activity;
		private final List<String> permissions;
		private StatusCallback callback;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.activity = activity;
			this.permissions = permissions;
		}

		public NewPermissionsRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	private static Session sActiveSession;

	private SessionState state = SessionState.CREATED;
	private String account;
	private final List<String> permissions = new ArrayList<String>();

	public static Session getActiveSession() {
		return sActiveSession;
	}

	public static void setActiveSession(Session session) {
		sActiveSession = session;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
	}

	public boolean isClosed() {
		return state == SessionState.CLOSED;
	}

	String getAccount() {
		return account;
	}

	public boolean isPermissionGranted(String permission) {
		return isOpened() && permissions.contains(permission);
	}

	public void openForRead(OpenRequest request) {
		showLogin(request);
	}

	public void openForPublish(OpenRequest request) {
		showLogin(request);
	}

	private void showLogin(final OpenRequest request) {
		final EditText accountField = new EditText(request.activity);
		accountField.setHint("Account");
		new AlertDialog.Builder(request.activity).setTitle("Facebook").setView(accountField)
				.setPositiveButton("Log in", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String name = accountField.getText().toString().trim();
						if (name.isEmpty()) {
							close();
							request.callback.call(Session.this, state, new FacebookException("No account given"));
							return;
						}
						account = name;
						permissions.addAll(request.permissions);
						state = SessionState.OPENED;
						request.callback.call(Session.this, state, null);
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						close();
						request.callback.call(Session.this, state,
								new FacebookOperationCanceledException("Login cancelled"));
					}
				}).show();
	}

	public void requestNewPublishPermissions(final NewPermissionsRequest request) {
		new AlertDialog.Builder(request.activity).setTitle("Facebook")
				.setMessage("Allow posting for " + account + ": " + request.permissions)
				.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						permissions.addAll(request.permissions);
						state = SessionState.OPENED_TOKEN_UPDATED;
						request.callback.call(Session.this, state, null);
					}
				}).setNegativeButton("Deny", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						request.callback.call(Session.this, state,
								new FacebookOperationCanceledException("Permissions denied"));
					}
				}).show();
	}

	public void closeAndClearTokenInformation() {
		close();
		account = null;
	}

	private void close() {
		state = SessionState.CLOSED;
		permissions.clear();
	}
}
