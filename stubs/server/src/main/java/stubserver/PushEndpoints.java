package stubserver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * New messages for the background checks and push: "/weshop/user/WsMsgNew" answers the signed-in
 * user's messages after lastId, and the push socket (loopback, port -Dpush.port, else any free
 * one; kept in the store as "pushPort") sends them as they come: the app writes
 * "LOGIN <loginstr> <lastId>", then gets one JSON line per message.
 */
final class PushEndpoints {
	private PushEndpoints() {
	}

	/** The user's messages after lastId, as the push broadcast carries them. */
	static JSONArray newMessages(ShopServer server, JSONObject user, long lastId) throws Exception {
		JSONArray found = new JSONArray();
		JSONArray messages = server.store.array("messages");
		for (int i = 0; i < messages.length(); i++) {
			JSONObject message = messages.getJSONObject(i);
			if (message.getInt("ToUserID") == user.getInt("UserID") && message.getLong("ID") > lastId) {
				JSONObject from = SocialEndpoints.user(server, message.getInt("FromUserID"));
				found.put(new JSONObject().put("ID", message.getLong("ID")).put("SCID", message.getInt("FromUserID")).put("SoftID", 0)
						.put("Content", from.getString("NickName") + ": " + message.getString("Content")).put("ZhuiType", 200012).put("ZhuiID", message.getInt("FromUserID")));
			}
		}
		return found;
	}

	static void register(final ShopServer server) throws Exception {
		server.on("/weshop/user/WsMsgNew", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				return ShopServer.ok(new JSONObject().put("Messages", newMessages(server, request.user, Long.parseLong("0" + request.get("lastId").trim()))));
			}
		});
		final ServerSocket socket = new ServerSocket(Integer.getInteger("push.port", 0).intValue(), 50, InetAddress.getByName("127.0.0.1"));
		server.store.data.put("pushPort", socket.getLocalPort());
		Thread accept = new Thread(new Runnable() {
			public void run() {
				while (true) {
					try {
						final Socket client = socket.accept();
						Thread push = new Thread(new Runnable() {
							public void run() {
								serve(server, client);
							}
						});
						push.setDaemon(true);
						push.start();
					} catch (Exception e) {
						return;
					}
				}
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	static void serve(ShopServer server, Socket client) {
		try {
			String[] login = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8")).readLine().split(" ");
			long lastId = login.length > 2 ? Long.parseLong(login[2]) : 0;
			OutputStream out = client.getOutputStream();
			while (true) {
				JSONArray found;
				synchronized (server.store) {
					JSONObject user = server.store.userByLogin(login.length > 1 ? login[1] : "");
					if (user == null) {
						client.close();
						return;
					}
					found = newMessages(server, user, lastId);
				}
				for (int i = 0; i < found.length(); i++) {
					out.write((found.getJSONObject(i).toString() + "\n").getBytes("UTF-8"));
					lastId = found.getJSONObject(i).getLong("ID");
				}
				out.flush();
				Thread.sleep(300);
			}
		} catch (Exception e) {
			try {
				client.close();
			} catch (Exception ignored) {
			}
		}
	}
}
