package stubserver;

import org.json.JSONObject;

/**
 * Accounts: login by password or by a phone code, registration, password and user name changes,
 * logout (the login string is renewed, so the old one stops working) and the update check.
 */
final class AccountEndpoints {
	private AccountEndpoints() {
	}

	static void register(final ShopServer server) {
		server.on("/passport/UserLogin", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject user = server.store.find("users", "UserName", request.get("u"));
				if (user == null || !user.getString("Password").equals(request.get("p"))) {
					return ShopServer.fail("用户名或密码错误");
				}
				return ShopServer.ok(new JSONObject().put("LoginStr", user.getString("LoginStr")));
			}
		});
		server.on("/passport/UserReg", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				String name = request.get("UserName");
				if (name.length() == 0 || request.get("PassWord").length() == 0) {
					return ShopServer.fail("请填写用户名和密码");
				}
				if (server.store.find("users", "UserName", name) != null) {
					return ShopServer.fail("用户名已存在");
				}
				int id = server.store.nextId();
				JSONObject user = new JSONObject().put("UserID", id).put("UserName", name).put("Password", request.get("PassWord")).put("NickName", name)
						.put("Mobile", request.get("UserPhone")).put("Email", request.get("UserEmail")).put("LoginStr", "login-" + id);
				server.store.array("users").put(user);
				return ShopServer.ok(new JSONObject().put("LoginStr", user.getString("LoginStr")));
			}
		});
		server.on("/passport/UserPswEdit", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				if (!request.user.getString("Password").equals(request.get("OldPassWord"))) {
					return ShopServer.fail("原密码错误");
				}
				if (request.get("NewPassWord").length() == 0) {
					return ShopServer.fail("请填写新密码");
				}
				request.user.put("Password", request.get("NewPassWord"));
				return message("密码修改成功");
			}
		});
		server.on("/passport/UserNameEdit", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null || !request.user.getString("UserName").equals(request.get("OldUserName"))) {
					return ShopServer.fail("原用户名错误");
				}
				String name = request.get("NewUserName");
				if (name.length() == 0 || server.store.find("users", "UserName", name) != null) {
					return ShopServer.fail("新用户名不可用");
				}
				request.user.put("UserName", name);
				return message("用户名修改成功");
			}
		});
		server.on("/weshop/login/WsUserLoginSendPhoneCode", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				String phone = request.get("phone");
				if (!phone.matches("1\\d{10}")) {
					return ShopServer.fail("手机号码格式不正确");
				}
				// Nothing is sent to the phone here: the six-digit code is only kept under
				// phoneCodes, where the phone login checks it.
				String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
				JSONObject entry = server.store.find("phoneCodes", "Phone", phone);
				if (entry == null) {
					server.store.array("phoneCodes").put(entry = new JSONObject().put("Phone", phone));
				}
				entry.put("Code", code);
				return message("验证码已发送");
			}
		});
		server.on("/weshop/login/WsUserLoginByPhone", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				String phone = request.get("phone");
				JSONObject entry = server.store.find("phoneCodes", "Phone", phone);
				if (entry == null || !entry.optString("Code").equals(request.get("code"))) {
					return ShopServer.fail("验证码错误");
				}
				entry.remove("Code");
				JSONObject user = server.store.find("users", "Mobile", phone);
				if (user == null) {
					int id = server.store.nextId();
					user = new JSONObject().put("UserID", id).put("UserName", phone).put("Password", "").put("NickName", phone).put("Mobile", phone).put("LoginStr", "login-" + id);
					server.store.array("users").put(user);
				}
				JSONObject answer = message("登录成功");
				answer.put("User", new JSONObject().put("UserID", user.getInt("UserID")).put("UserName", user.getString("UserName"))
						.put("NickName", user.getString("NickName")).put("LoginStr", user.getString("LoginStr")));
				return answer;
			}
		});
		server.on("/weshop/login/WsUserLogout", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("未登录");
				}
				request.user.put("LoginStr", "login-" + server.store.nextId());
				return ShopServer.ok(null);
			}
		});
		server.on("/weshop/user/WsUserInfo", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				// a guest's page has no names; its options lead to login and register
				JSONObject user = request.user == null ? new JSONObject() : request.user;
				return ShopServer.ok(new JSONObject().put("UserName", user.optString("UserName")).put("NickName", user.optString("NickName"))
						.put("Mobile", user.optString("Mobile")).put("HideAccount", "0"));
			}
		});
		server.on("/utility/Update", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				return ShopServer.ok(new JSONObject(server.store.data.getJSONObject("update").toString()));
			}
		});
	}

	static JSONObject message(String text) throws Exception {
		JSONObject answer = ShopServer.ok(null);
		answer.getJSONObject("StatusInfo").put("Message", text);
		return answer;
	}
}
