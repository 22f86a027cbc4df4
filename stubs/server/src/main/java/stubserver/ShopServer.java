package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the shop server, which cannot be had: a small working replacement on
 * com.sun.net.httpserver with an in-memory shop seeded from stubs/server/seed/*.json. Every
 * endpoint answers JSON with a "StatusInfo" {Success, Message} the app's result classes read.
 * Run alone: see README.md (default port 8780, loopback only).
 */
public final class ShopServer {
	/** One endpoint: the request's parameters in, the answer's payload out. */
	public interface Endpoint {
		JSONObject handle(Request request) throws Exception;
	}

	/** A request: its parameters (query and form body) and the signed-in user, if any. */
	public static final class Request {
		public final Map params;
		public final JSONObject user;
		public final byte[] body;

		Request(Map params, JSONObject user, byte[] body) {
			this.params = params;
			this.user = user;
			this.body = body;
		}

		public String get(String name) {
			String value = (String) params.get(name.toLowerCase());
			return value == null ? "" : value;
		}

		public int getInt(String name) {
			try {
				return Integer.parseInt(get(name).trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	public final Store store;
	private final Map endpoints = new HashMap();
	private HttpServer server;

	public ShopServer(File seedDir) throws Exception {
		this.store = new Store(seedDir);
		HomeEndpoints.register(this);
		// action pages and forms
		ActionEndpoints.register(this);

		// module pages
		ModuleEndpoints.register(this);

		// lists
		ListEndpoints.register(this);

		// reader, HTML mode, detail pages, share, media
		ContentEndpoints.register(this);

		// goods, shops, album
		GoodsEndpoints.register(this);

		// cart, order, pay
		CartEndpoints.register(this);

		// orders
		OrderEndpoints.register(this);

		// account
		AccountEndpoints.register(this);

		// personal center and social
		SocialEndpoints.register(this);

		// addresses
		AddressEndpoints.register(this);

		// coupons
		CouponEndpoints.register(this);

		// nearby shops and maps
		ShopLocEndpoints.register(this);

		// background checks and push
		PushEndpoints.register(this);

	}

	/** Registers an endpoint by its path without the suffix, e.g. "/home/Index" (any case). */
	public void on(String path, Endpoint endpoint) {
		endpoints.put(path.toLowerCase(), endpoint);
	}

	public static JSONObject ok(JSONObject payload) throws Exception {
		JSONObject answer = payload == null ? new JSONObject() : payload;
		answer.put("StatusInfo", new JSONObject().put("Success", true).put("Message", ""));
		return answer;
	}

	public static JSONObject fail(String message) throws Exception {
		return new JSONObject().put("StatusInfo", new JSONObject().put("Success", false).put("Message", message));
	}

	public int start(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) {
				serve(exchange);
			}
		});
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	private void serve(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			byte[] body = readAll(exchange.getRequestBody());
			if (path.startsWith("/images/")) {
				send(exchange, 200, "image/png", Images.png(path));
				return;
			}
			// the reader's web pages and media
			byte[] file = path.startsWith("/web/") || path.startsWith("/media/") ? ContentEndpoints.file(this, path) : null;
			if (file != null) {
				send(exchange, 200, path.startsWith("/media/") ? "audio/wav" : "text/html; charset=utf-8", file);
				return;
			}
			Map params = new HashMap();
			parse(exchange.getRequestURI().getRawQuery(), params);
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
				parse(new String(body, "UTF-8"), params);
			}
			int dot = path.lastIndexOf('.');
			String key = (dot > path.lastIndexOf('/') ? path.substring(0, dot) : path).toLowerCase();
			Endpoint endpoint = (Endpoint) endpoints.get(key);
			JSONObject answer;
			if (endpoint == null) {
				send(exchange, 404, "application/json", fail("no such endpoint: " + path).toString().getBytes("UTF-8"));
				return;
			}
			synchronized (store) {
				Request request = new Request(params, store.userByLogin((String) params.get("loginstr")), body);
				answer = endpoint.handle(request);
			}
			send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			try {
				send(exchange, 500, "application/json", fail(String.valueOf(e)).toString().getBytes("UTF-8"));
			} catch (Exception ignored) {
			}
		}
	}

	private static void parse(String query, Map params) throws Exception {
		if (query == null) {
			return;
		}
		String[] pairs = query.split("&");
		for (int i = 0; i < pairs.length; i++) {
			if (pairs[i].length() == 0) {
				continue;
			}
			int eq = pairs[i].indexOf('=');
			String name = eq < 0 ? pairs[i] : pairs[i].substring(0, eq);
			String value = eq < 0 ? "" : pairs[i].substring(eq + 1);
			params.put(URLDecoder.decode(name, "UTF-8").toLowerCase(), URLDecoder.decode(value, "UTF-8"));
		}
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] data) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}

	/** Starts the server alone: args [port [seedDir]]. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8780;
		File seed = new File(args.length > 1 ? args[1] : "stubs/server/seed");
		ShopServer shop = new ShopServer(seed);
		System.out.println("Shop server on http://127.0.0.1:" + shop.start(port));
	}
}
