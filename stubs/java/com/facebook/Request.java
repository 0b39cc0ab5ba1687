/*
 * Part of the stand-in for Facebook's sign-in and sharing service (see README): a request for the
 * signed-in user, answered from the session's account on the main thread.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

public class Request {

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	private final Session session;
	private final GraphUserCallback callback;
	private final Bundle parameters = new Bundle();

	private Request(Session session, GraphUserCallback callback) {
		this.session = session;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		return new Request(session, callback);
	}

	public Bundle getParameters() {
		return parameters;
	}

	public static void executeBatchAsync(final Request... requests) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (Request request : requests) {
					request.execute();
				}
			}
		});
	}

	private void execute() {
		if (!session.isOpened()) {
			callback.onCompleted(null, new Response(new FacebookException("Session is not open")));
			return;
		}
		final String id = session.getAccount();
		callback.onCompleted(new GraphUser() {
			@Override
			public String getId() {
				return id;
			}
		}, new Response(null));
	}
}
