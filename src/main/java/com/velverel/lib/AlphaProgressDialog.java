/*
 * A ProgressDialog whose content is swapped for a lone ProgressBar, with a transparent window
 * background, so only the spinning wheel shows over the screen.
 */
package com.velverel.lib;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * Shown while a request runs: a bare spinner on a see-through background.
 */
public class AlphaProgressDialog extends ProgressDialog {

	public AlphaProgressDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ProgressBar(getContext()));
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
