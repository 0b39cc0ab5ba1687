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
		/**
		 * The activity is ignored and build returns a plain new Session, while the SDK's Builder
		 * takes the application id from the context's metadata.
		 */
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

		/**
		 * The audience is dropped in this stub; in the SDK it sets who sees posts made with
		 * publish permissions.
		 */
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
		ask(new AlertDialog.Builder(request.activity).setView(accountField), "Log in", new Runnable() {
			@Override
			public void run() {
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
		}, "Cancel", new Runnable() {
			@Override
			public void run() {
				// A cancelled login leaves the state CLOSED here, while the SDK reports it as
				// CLOSED_LOGIN_FAILED.
				close();
				request.callback.call(Session.this, state, new FacebookOperationCanceledException("Login cancelled"));
			}
		});
	}

	public void requestNewPublishPermissions(final NewPermissionsRequest request) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(request.activity)
				.setMessage("Allow posting for " + account + ": " + request.permissions);
		ask(dialog, "Allow", new Runnable() {
			@Override
			public void run() {
				permissions.addAll(request.permissions);
				state = SessionState.OPENED_TOKEN_UPDATED;
				request.callback.call(Session.this, state, null);
			}
		}, "Deny", new Runnable() {
			@Override
			public void run() {
				request.callback.call(Session.this, state,
						new FacebookOperationCanceledException("Permissions denied"));
			}
		});
	}

	/** Shows the dialog with its two buttons; the second, like back, cancels it. */
	private static void ask(AlertDialog.Builder dialog, String yes, final Runnable onYes, String no,
			final Runnable onNo) {
		dialog.setTitle("Facebook").setPositiveButton(yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				onYes.run();
			}
		}).setNegativeButton(no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		}).setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				onNo.run();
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
