/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on the JDK's
 * com.sun.net.httpserver, seeded from stubs/data.json, keeping its state for its run. It checks
 * each request's sig the way the app makes it and answers {"info":{"result":N},"data":...}.
 * Run: java ... server.StubServer <port>; the tests start it on a free port.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StubServer {
	public static final String SIGN_KEY = "YOUR_SIGN_KEY", SIGN_SALT = "YOUR_SIGN_SALT";
	public static final int SIG_ERROR = 1001, TOKEN_INVALID = 1002, ALREADY_HANDLED = 2001, NOT_FOUND = 2002;
	private final HttpServer http;
	private final JSONObject data;
	private final Map<String, byte[]> images = new HashMap<>();
	private String token = "";

	public StubServer(int port) throws IOException {
		data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.start();
	}

	public static void main(String[] args) throws IOException {
		System.out.println("stand-in server on port " + new StubServer(Integer.parseInt(args[0])).port());
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The seed data as this run has changed it. */
	public synchronized JSONObject data() {
		return data;
	}

	private synchronized void serve(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		String query = ex.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int eq = pair.indexOf('=');
			p.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		byte[] body = ex.getRequestBody().readAllBytes();
		if (body.length > 0) {
			JSON.parseObject(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> p.put(k, String.valueOf(v)));
		}
		String path = ex.getRequestURI().getPath();
		byte[] out;
		if (path.equals("/image")) {
			out = images.containsKey(p.get("key")) ? images.get(p.get("key")) : placeholder(p.get("key"));
		} else {
			out = answer(path, p).toJSONString().getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		}
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	/** The sorted "k=v" pairs but sig (and the photo itself) joined with no separator, plus the key, MD5 in lower case. */
	static String sig(String path, Map<String, String> p) {
		List<String> pairs = new ArrayList<>();
		p.forEach((k, v) -> {
			if (!k.equals("sig") && !k.equals("upimage")) {
				pairs.add(k + "=" + v);
			}
		});
		Collections.sort(pairs);
		String key = path.equals("/distribute/type") || path.equals("/distribute/goodslist") ? SIGN_SALT : SIGN_KEY;
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest((String.join("", pairs) + key).trim().getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private JSONObject answer(String path, Map<String, String> p) {
		if (!sig(path, p).equals(p.get("sig"))) {
			return result(SIG_ERROR, null);
		}
		if (path.startsWith("/merchant/") && !path.equals("/merchant/session") && !token.equals(p.get("token"))) {
			return result(TOKEN_INVALID, null);
		}
		switch (path) {
		case "/merchant/session":
			token = UUID.randomUUID().toString();
			JSONObject session = (JSONObject) data.getJSONObject("merchant").clone();
			session.put("token", token);
			session.put("services", data.get("services"));
			session.put("states", data.get("states"));
			return result(0, session);
		case "/distribute/list":
			return result(0, data.getJSONArray("distributors"));
		case "/merchant/orderlist":
			return result(0, data.getJSONArray("serviceOrders"));
		case "/merchant/morderlist":
			return result(0, data.getJSONArray("purchaseOrders"));
		case "/merchant/orderdetail":
			return found(find("serviceOrders", "order_id", p.get("order_id")));
		case "/merchant/orderaccept":
		case "/merchant/orderrefuse":
			JSONObject order = find("serviceOrders", "order_id", p.get("order_id"));
			if (order == null || order.getIntValue("state") != 0) {
				return result(order == null ? NOT_FOUND : ALREADY_HANDLED, null);
			}
			order.put("state", path.endsWith("accept") ? 1 : 2);
			order.put("reason", p.get("reason"));
			return result(0, null);
		case "/distribute/type":
			// a service with no goods types gets an empty list
			JSONObject types = result(0, null);
			types.put("data", where("types", "did", p.get("did"), "service", p.get("service_id")));
			return types;
		case "/distribute/goodslist":
			JSONObject type = find("types", "id", p.get("type_id"));
			if (type == null || !type.getString("did").equals(p.get("did")) || !type.getString("service").equals(p.get("service_id"))) {
				return result(0, null);
			}
			return result(0, page(where("goods", "type", p.get("type_id")), p));
		case "/distribute/goodsdetail":
			return found(find("goods", "id", p.get("id")));
		case "/distribute/detail":
			JSONObject shop = find("distributors", "did", p.get("did"));
			if (shop == null) {
				return result(NOT_FOUND, null);
			}
			JSONObject detail = (JSONObject) shop.clone();
			detail.put("open_time", shop.get("otime"));
			detail.put("close_time", shop.get("ctime"));
			detail.put("number", where("comments", "did", p.get("did")).size());
			return result(0, detail);
		case "/distribute/evaluatelist":
			return result(0, page(where("comments", "did", p.get("did")), p));
		case "/merchant/addresslist":
			return result(0, data.getJSONArray("addresses"));
		case "/merchant/addressedit":
			JSONObject address = find("addresses", "id", p.get("id"));
			if (address == null) {
				return result(NOT_FOUND, null);
			}
			for (String k : new String[] {"name", "phone", "address"}) {
				address.put(k, p.get(k));
			}
			return result(0, null);
		case "/merchant/morderadd":
			return addOrder(p);
		case "/merchant/morderevaluate":
			return rate(p);
		case "/merchant/morderevaluateimage":
			JSONObject comment = find("comments", "id", p.get("id"));
			if (comment == null) {
				return result(NOT_FOUND, null);
			}
			List<Object> keys = comment.getJSONArray("image");
			keys.remove("");
			String key = "eva" + p.get("id") + "_" + keys.size();
			images.put(key, Base64.getMimeDecoder().decode(p.get("upimage")));
			keys.add(key);
			return result(0, null);
		default:
			return result(NOT_FOUND, null);
		}
	}

	// goods "id:count,...": the order's total comes from the server's own prices
	private JSONObject addOrder(Map<String, String> p) {
		JSONObject shop = find("distributors", "did", p.get("did"));
		if (shop == null || find("addresses", "id", p.get("address_id")) == null || p.get("goods").isEmpty()) {
			return result(NOT_FOUND, null);
		}
		BigDecimal money = BigDecimal.ZERO;
		for (String item : p.get("goods").split(",")) {
			String[] idCount = item.split(":");
			JSONObject goods = find("goods", "id", idCount[0]);
			if (goods == null) {
				return result(NOT_FOUND, null);
			}
			money = money.add(new BigDecimal(goods.getString("price")).multiply(new BigDecimal(idCount[1])));
		}
		JSONArray orders = data.getJSONArray("purchaseOrders");
		JSONObject order = new JSONObject();
		order.put("id", String.valueOf(600 + orders.size()));
		order.put("did", p.get("did"));
		order.put("distribute_name", shop.get("name"));
		order.put("distribute_image", shop.getString("image").split(",")[0]);
		order.put("service_id", p.get("service_id"));
		order.put("state", "1");
		order.put("create_time", p.get("timestamp"));
		order.put("reply_time", "0");
		order.put("money", money.toPlainString());
		order.put("final_money", money.toPlainString());
		order.put("goods", p.get("goods"));
		order.put("address_id", p.get("address_id"));
		orders.add(order);
		return result(0, order.get("id"));
	}

	// a rating joins the distributor's comments; its id is what the photos are uploaded against
	private JSONObject rate(Map<String, String> p) {
		JSONObject order = find("purchaseOrders", "id", p.get("order_id"));
		if (order == null) {
			return result(NOT_FOUND, null);
		}
		JSONArray comments = data.getJSONArray("comments");
		JSONObject comment = new JSONObject();
		comment.put("id", String.valueOf(900 + comments.size()));
		comment.put("order_id", p.get("order_id"));
		comment.put("did", order.get("did"));
		comment.put("nickname", p.get("nickname"));
		comment.put("star", p.get("star"));
		comment.put("content", p.get("content"));
		comment.put("time", Long.parseLong(p.get("timestamp")));
		comment.put("image", new JSONArray(new ArrayList<>(List.of(""))));
		comment.put("logo", "");
		comments.add(0, comment);
		return result(0, comment.get("id"));
	}

	private JSONObject find(String table, String field, String value) {
		for (Object row : data.getJSONArray(table)) {
			if (String.valueOf(((JSONObject) row).get(field)).equals(value)) {
				return (JSONObject) row;
			}
		}
		return null;
	}

	// rows whose fields equal the given values, given as field, value, field, value ...
	private JSONArray where(String table, String... fieldValues) {
		JSONArray rows = new JSONArray();
		for (Object row : data.getJSONArray(table)) {
			boolean match = true;
			for (int i = 0; i < fieldValues.length; i += 2) {
				match &= String.valueOf(((JSONObject) row).get(fieldValues[i])).equals(fieldValues[i + 1]);
			}
			if (match) {
				rows.add(row);
			}
		}
		return rows;
	}

	private static JSONArray page(JSONArray rows, Map<String, String> p) {
		int nums = Integer.parseInt(p.get("nums")), from = (Integer.parseInt(p.get("page")) - 1) * nums;
		return new JSONArray(rows.subList(Math.min(from, rows.size()), Math.min(from + nums, rows.size())));
	}

	private static JSONObject found(JSONObject row) {
		return result(row == null ? NOT_FOUND : 0, row);
	}

	// an empty list or no value leaves "data" out
	private static JSONObject result(int result, Object data) {
		JSONObject info = new JSONObject();
		info.put("result", result);
		JSONObject answer = new JSONObject();
		answer.put("info", info);
		if (data != null && !(data instanceof List && ((List<?>) data).isEmpty())) {
			answer.put("data", data);
		}
		return answer;
	}

	// a plain square in a colour of the key's own, for keys with no upload
	private static byte[] placeholder(String key) throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Color color = Color.getHSBColor(Math.floorMod(key.hashCode() * 47, 360) / 360f, 0.5f, 0.9f);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				image.setRGB(x, y, color.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
