/*
 * Card top-up form screen that collects a card type, PIN and serial, posts them with identifiers
 * from its launching Intent to a server URL, and returns the server's reply as its activity
 * result. onCreate reads url, uid, sid, tid and game from the Intent and wires up the widgets. The
 * spinner listener switches the form between a gift-code layout and a PIN-plus-serial layout. On
 * submit the fields are form-encoded and a progress dialog is shown. A Runnable handed to
 * PluginUtils.runOnGLThread then sends the POST, copies the JSON "id" and "msg" into the result
 * Intent, dismisses the dialog and finishes.
 */
package com.velverel.plugin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.velverel.lib.AlphaProgressDialog;
import com.brarolia.famobile.fa.daichienzombie.zombiedaichien.zombie.daichien.vi.R;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class FAMobileActivity extends Activity {
	/**
	 * Set once in onCreate from Intent extras and sent unchanged with every submit; url is the
	 * POST target.
	 */
	private String url, uid, sid, tid;

	private Spinner type_card;
	private EditText pin_card, serial_card;

	private ProgressDialog mSpinner;

	AdapterView.OnItemSelectedListener itemSelectedHandler = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View v, int pos,
				long row) {
			ImageView img = (ImageView) findViewById(R.id.img_card_number);
			TextView lblSerial = (TextView) findViewById(R.id.lbl_serial);
			TextView lblCode = (TextView) findViewById(R.id.lbl_card_number);
			// Choosing "GiftCode" hides the PIN field, its label and its image, and relabels the
			// serial field for the gift code; any other card type restores both fields.
			if (type_card.getSelectedItem().toString().equals("GiftCode")) {
				pin_card.setVisibility(View.GONE);
				serial_card.setVisibility(View.VISIBLE);
				serial_card.setHint(R.string.txtGiftCode);
				lblSerial.setText(R.string.lblGiftCode);
				img.setVisibility(View.GONE);
				lblCode.setVisibility(View.GONE);
			} else {
				pin_card.setVisibility(View.VISIBLE);
				serial_card.setVisibility(View.VISIBLE);
				serial_card.setHint(R.string.txtSerial);
				lblSerial.setText(R.string.lblSerial);
				img.setVisibility(View.VISIBLE);
				lblCode.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	OnClickListener OnbtnBackListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	};

	OnClickListener OnbtnSubmitListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			final String cardt = type_card.getSelectedItem().toString();
			final String cardp = pin_card.getText().toString();
			final String cards = serial_card.getText().toString();
			// Submits only when the serial is non-empty and either the type is "GiftCode" or a PIN
			// was typed. For example, GiftCode with PIN "" and serial "ABC" posts, while any other
			// type with PIN "" does nothing.
			if ((cardt.equals("GiftCode") || !"".equals(cardp))
					&& !"".equals(cards)) {
				final HttpPost post = new HttpPost(url);
				try {
					List<BasicNameValuePair> postData = new ArrayList<BasicNameValuePair>();
					postData.add(new BasicNameValuePair("uid", uid));
					postData.add(new BasicNameValuePair("sid", sid));
					postData.add(new BasicNameValuePair("tid", tid));
					postData.add(new BasicNameValuePair("cardt", cardt));
					postData.add(new BasicNameValuePair("cardp", cardp));
					postData.add(new BasicNameValuePair("cards", cards));
					postData.add(new BasicNameValuePair("plat", "android"));
					// The pairs are encoded as an application/x-www-form-urlencoded body in UTF-8.
					UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
							postData, HTTP.UTF_8);
					post.setEntity(entity);
				} catch (Exception e) {
					e.printStackTrace();
					FAMobileActivity.this.setResult(Activity.RESULT_OK);
					FAMobileActivity.this.finish();
				}

				// Shown here on the click path and dismissed inside the Runnable once the request
				// has completed or failed.
				mSpinner.show();
				PluginUtils.getInstance().runOnGLThread(new Runnable() {
					@Override
					public void run() {
						DefaultHttpClient httpClient = new DefaultHttpClient();
						try {
							ResponseHandler<String> responseHandler = new BasicResponseHandler();
							String response = httpClient.execute(post,
									responseHandler);
							// The reply must be a JSON object with string fields "id" and "msg".
							// If the HTTP call, the parsing or either key fails, the catch below
							// still reports RESULT_OK but with no Intent, so the caller receives
							// null data.
							JSONObject jdata = new JSONObject(response);
							Intent intent = new Intent();
							intent.putExtra("id", jdata.getString("id"));
							intent.putExtra("msg", jdata.getString("msg"));
							setResult(Activity.RESULT_OK, intent);
						} catch (Exception e) {
							e.printStackTrace();
							setResult(Activity.RESULT_OK);
						}
						mSpinner.dismiss();
						// Finishing delivers the result set above to the activity that launched
						// this one.
						FAMobileActivity.this.finish();
					}
				});
			}
		}
	};

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_activity);

		Intent it = getIntent();
		url = it.getStringExtra("url");
		uid = it.getStringExtra("uid");
		sid = it.getStringExtra("sid");
		tid = it.getStringExtra("tid");
		String nameGame = it.getStringExtra("game");
		pin_card = (EditText) findViewById(R.id.edt_card_number);
		serial_card = (EditText) findViewById(R.id.edt_card_serial);
		type_card = (Spinner) findViewById(R.id.spinner_card_type);
		type_card.setOnItemSelectedListener(itemSelectedHandler);
		TextView text = (TextView) findViewById(R.id.Transaction_ID);
		text.setText(getString(R.string.labelTid) + tid);
		TextView text1 = (TextView) findViewById(R.id.view_game);
		text1.setText(getString(R.string.labelGame) + nameGame);
		Button btnSubmit = (Button) findViewById(R.id.btn_chargincard_submit);
		btnSubmit.setOnClickListener(OnbtnSubmitListener);
		Button btnBack = (Button) findViewById(R.id.btn_left);
		btnBack.setOnClickListener(OnbtnBackListener);

		// Created after the widgets; the submit listener relies on it being set.
		mSpinner = new AlphaProgressDialog(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// EasyTracker activityStart here is paired with activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
