package com.velverel.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog with two buttons, shown as soon as it is made. The action before each label says what
 * its button does: ACTION_CLOSE closes the dialog, ACTION_EXIT ends the game.
 */
public class CSAlertView {

	public static final int ACTION_CLOSE = 1;
	public static final int ACTION_EXIT = 2;

	public CSAlertView(final Context context, String title, String message, final int action1,
			String label1, final int action2, String label2) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(label1, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						perform(context, dialog, action1);
					}
				}).setNegativeButton(label2, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						perform(context, dialog, action2);
					}
				}).show();
	}

	private static void perform(Context context, DialogInterface dialog, int action) {
		dialog.dismiss();
		if (action == ACTION_EXIT) {
			((Activity) context).finish();
		}
	}
}
