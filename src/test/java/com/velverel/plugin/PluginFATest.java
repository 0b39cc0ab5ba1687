/*
 * Drives the FA card payment plugin end to end. The plugin's verify URL points at a local
 * PaymentServer, a pay command starts FAMobileActivity for result, and the test fills and submits
 * that form. It then hands the form's result back to the game activity. Each test reads the result
 * logged for its request code, the server's recorded posts and the last dialog.
 */
package com.velverel.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brarolia.famobile.fa.daichienzombie.zombiedaichien.zombie.daichien.vi.R;

import java.net.ServerSocket;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import paymentserver.PaymentServer;

public class PluginFATest extends GameActivityTestBase {

	/**
	 * Positions in the card type spinner, passed by fill() to setSelection; index 0 is sent as the
	 * card type Viettel.
	 */
	private static final int VIETTEL = 0;
	private static final int GIFT_CODE = 3;

	private PaymentServer server;
	private InterfacePlugin fa;
	private IntentForResult started;
	private FAMobileActivity form;

	@Before
	public void loadPlugin() throws Exception {
		server = new PaymentServer();
		fa = PluginUtils.loadPlugin("com/velverel/plugin/PluginFA");
		fa.changeConfigs(new JSONObject().put("verifyUrl", server.getUrl()));
	}

	@After
	public void unloadPlugin() {
		// Unloading drops the cached instance, so the next test's loadPlugin gets a fresh plugin.
		PluginUtils.unloadPlugin(fa);
		server.stop();
	}

	private void pay(int requestCode) throws Exception {
		fa.sendCommand(requestCode, InterfacePlugin.eFuncPay, new JSONObject().put("uid", "u1").put("sid", "s1"));
		// Robolectric records the plugin's startActivityForResult instead of launching anything,
		// so the form is built here from the recorded intent.
		started = shadowOf(activity).getNextStartedActivityForResult();
		form = Robolectric.buildActivity(FAMobileActivity.class, started.intent).setup().get();
	}

	private void fill(int cardType, String pin, String serial) {
		((Spinner) form.findViewById(R.id.spinner_card_type)).setSelection(cardType);
		((EditText) form.findViewById(R.id.edt_card_number)).setText(pin);
		((EditText) form.findViewById(R.id.edt_card_serial)).setText(serial);
		idle();
	}

	/** Submits the form, waits for it to end and hands its result back to the game. */
	private void submit() throws InterruptedException {
		form.findViewById(R.id.btn_chargincard_submit).performClick();
		// The form finishes asynchronously after its request, so this polls for about five seconds
		// before asserting.
		for (int i = 0; i < 500 && !form.isFinishing(); i++) {
			Thread.sleep(10);
		}
		assertTrue(form.isFinishing());
		// Robolectric does not pass results between activities, so the form's result code and
		// intent are delivered to the game activity by hand.
		shadowOf(activity).receiveResult(started.intent, shadowOf(form).getResultCode(),
				shadowOf(form).getResultIntent());
	}

	private String shownText(int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	/** The pin field, its image and label have pinVisibility; the serial field shows its label and hint. */
	private void assertFields(int pinVisibility, int serialLabel, int serialHint) {
		for (int id : new int[] { R.id.edt_card_number, R.id.img_card_number, R.id.lbl_card_number }) {
			assertEquals(pinVisibility, form.findViewById(id).getVisibility());
		}
		assertEquals(form.getString(serialLabel), shownText(R.id.lbl_serial));
		assertEquals(form.getString(serialHint), ((EditText) form.findViewById(R.id.edt_card_serial)).getHint().toString());
	}

	@Test
	public void paidCardSucceedsAndShowsServerMessage() throws Exception {
		server.issueCard("Viettel", "123456789", "SER1");
		pay(5);
		String tid = started.intent.getStringExtra("tid");
		assertTrue(tid.matches("\\d{17}"));
		assertEquals(server.getUrl(), started.intent.getStringExtra("url"));
		String game = activity.getString(R.string.app_name);
		assertEquals(game, started.intent.getStringExtra("game"));
		assertEquals(activity.getString(R.string.labelTid) + tid, shownText(R.id.Transaction_ID));
		assertEquals(activity.getString(R.string.labelGame) + game, shownText(R.id.view_game));

		fill(VIETTEL, "123456789", "SER1");
		submit();
		// Success carries no details, which result() renders as the text null.
		assertEquals(result(InterfacePlugin.eResultSuccess, "null"), awaitResult(5));
		Map<String, String> post = server.getPosts().get(0);
		// The server must receive exactly these fields: the pay arguments, the tid from the
		// intent, the card type name for index 0, pin, serial and platform.
		assertEquals(Map.of("uid", "u1", "sid", "s1", "tid", tid, "cardt", "Viettel", "cardp", "123456789",
				"cards", "SER1", "plat", "android"), post);
		assertEquals("Card SER1 accepted", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void refusedCardFailsAndShowsServerMessage() throws Exception {
		pay(5);
		fill(VIETTEL, "111", "SER2");
		submit();
		assertEquals(result(InterfacePlugin.eResultFail, "null"), awaitResult(5));
		assertEquals("Card refused", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void failedRequestFailsWithoutDialog() throws Exception {
		int port;
		// Binding port 0 and closing the socket leaves a free local port with nothing listening,
		// so the verify request cannot connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		fa.changeConfigs(new JSONObject().put("verifyUrl", "http://127.0.0.1:" + port + "/verify"));
		pay(5);
		fill(VIETTEL, "111", "SER3");
		submit();
		assertEquals(result(InterfacePlugin.eResultFail, "null"), awaitResult(5));
		// A connection failure shows no message dialog; the last dialog is the request's spinner,
		// already dismissed.
		assertOnlyGoneSpinnerShown();
	}

	@Test
	public void backCancelsAndPayWhilePendingIsCancelled() throws Exception {
		pay(5);
		// A second pay while the form is still open is cancelled at once and starts no second
		// form.
		fa.sendCommand(6, InterfacePlugin.eFuncPay, new JSONObject().put("uid", "u1").put("sid", "s1"));
		assertEquals(result(InterfacePlugin.eResultCancel, "null"), awaitResult(6));
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		form.findViewById(R.id.btn_left).performClick();
		assertTrue(form.isFinishing());
		// Back sets no result intent, so null is passed, and the plugin reports cancel for request
		// 5.
		shadowOf(activity).receiveResult(started.intent, shadowOf(form).getResultCode(), null);
		assertEquals(result(InterfacePlugin.eResultCancel, "null"), awaitResult(5));
	}

	@Test
	public void payWithoutUidFails() throws Exception {
		fa.sendCommand(8, InterfacePlugin.eFuncPay, new JSONObject().put("sid", "s1"));
		assertEquals(result(InterfacePlugin.eResultFail, "{\"reason\":\"JSON format error\"}"), awaitResult(8));
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void giftCodeNeedsOnlySerialAndEmptyFieldsSendNothing() throws Exception {
		pay(5);
		fill(GIFT_CODE, "", "");
		assertFields(View.GONE, R.string.lblGiftCode, R.string.txtGiftCode);
		form.findViewById(R.id.btn_chargincard_submit).performClick();

		fill(VIETTEL, "", "SER4");
		assertFields(View.VISIBLE, R.string.lblSerial, R.string.txtSerial);
		form.findViewById(R.id.btn_chargincard_submit).performClick();
		// Gives a request time to start, then checks the form stayed open and the server got no
		// post.
		Thread.sleep(100);
		assertFalse(form.isFinishing());
		assertTrue(server.getPosts().isEmpty());

		fill(GIFT_CODE, "", "GIFT1");
		submit();
		// For a gift code the serial field's text is sent as cards; GIFT1 was never issued, and
		// the result is fail.
		assertEquals("GIFT1", server.getPosts().get(0).get("cards"));
		assertEquals(result(InterfacePlugin.eResultFail, "null"), awaitResult(5));
	}
}
