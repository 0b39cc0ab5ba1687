/*
 * Part of the stand-in for Facebook's sign-in and sharing service (see README). Facebook's feed
 * page can't be had here: the feed dialog shows the post with Share and Cancel, and a share is
 * given a post id made from the account and the count of its posts.
 */
package com.facebook.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

import java.util.HashMap;
import java.util.Map;

public class WebDialog extends AlertDialog {

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	private static final Map<String, Integer> postCounts = new HashMap<String, Integer>();

	public static class FeedDialogBuilder {
		private final Context context;
		private final Session session;
		private final Bundle params;
		private OnCompleteListener listener;

		public FeedDialogBuilder(Context context, Session session, Bundle params) {
			this.context = context;
			this.session = session;
			this.params = params;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(this);
		}
	}

	private WebDialog(final FeedDialogBuilder builder) {
		super(builder.context);
		StringBuilder post = new StringBuilder();
		for (String key : new String[] { "name", "description", "link", "caption" }) {
			if (builder.params.getString(key) != null) {
				post.append(builder.params.getString(key)).append('\n');
			}
		}
		setTitle("Facebook");
		setMessage(post.toString().trim());
		setButton(BUTTON_POSITIVE, "Share", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				share(builder);
			}
		});
		setButton(BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancel();
			}
		});
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				builder.listener.onComplete(null, new FacebookOperationCanceledException("Share cancelled"));
			}
		});
	}

	/** The post is made as the session's account, which the me request names. */
	private static void share(final FeedDialogBuilder builder) {
		Request.executeBatchAsync(Request.newMeRequest(builder.session, new Request.GraphUserCallback() {
			@Override
			public void onCompleted(GraphUser user, Response response) {
				if (response.getError() != null) {
					builder.listener.onComplete(null, response.getError());
					return;
				}
				Integer count = postCounts.get(user.getId());
				count = count == null ? 1 : count + 1;
				postCounts.put(user.getId(), count);
				Bundle values = new Bundle();
				values.putString("post_id", user.getId() + "_" + count);
				builder.listener.onComplete(values, null);
			}
		}));
	}
}
