/*
 * Stand-in for the game's payment server, compiled for the tests only (not into the app). It
 * listens on 127.0.0.1 at a free port and answers FAMobileActivity's POST (uid, sid, tid, cardt,
 * cardp, cards, plat) with JSON {"id": ..., "msg": ...}. As a billing stand-in it answers unpaid
 * (an id other than "0") for every card, unless the test itself has issued that card with
 * issueCard; an issued card is answered paid ("0") once, and unpaid after that.
 */
package paymentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentServer {

	public static final String ID_PAID = "0";
	public static final String ID_REFUSED = "1";

	private final HttpServer server;
	private final Set<String> issuedCards = new HashSet<String>();
	private final List<Map<String, String>> posts = new ArrayList<Map<String, String>>();

	public PaymentServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/verify";
	}

	/** Issues a card, which the server then answers paid once. */
	public synchronized void issueCard(String type, String pin, String serial) {
		issuedCards.add(type + "|" + pin + "|" + serial);
	}

	/** The forms posted so far, in order. */
	public synchronized List<Map<String, String>> getPosts() {
		return new ArrayList<Map<String, String>>(posts);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		byte[] body;
		try {
			body = answer(form).toString().getBytes(StandardCharsets.UTF_8);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private synchronized JSONObject answer(Map<String, String> form) throws JSONException {
		posts.add(form);
		String serial = form.get("cards");
		String card = form.get("cardt") + "|" + form.get("cardp") + "|" + serial;
		JSONObject reply = new JSONObject();
		if (issuedCards.remove(card)) {
			reply.put("id", ID_PAID).put("msg", "Card " + serial + " accepted");
		} else {
			reply.put("id", ID_REFUSED).put("msg", "Card refused");
		}
		return reply;
	}
}
