package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.ralrotra.client3473680.R;

/**
 * Builds the shop server's URLs: the base URL setting (R.string.server_url), the page suffix and
 * the common query parameters (application id and login string) that every request carries.
 */
public final class UrlHelper {
	/** Overrides R.string.server_url when set. */
	public static String serverUrl;
	/** The page suffix of every endpoint. */
	public static String extension = "json";
	/** The signed-in user's login string; empty for a guest. */
	public static String loginStr = "";

	private UrlHelper() {
	}

	/** The server's base URL, without a trailing slash, followed by path. */
	public static String getBaseUrl(Context context, String path) {
		String base = serverUrl != null ? serverUrl : context.getString(R.string.server_url);
		while (base.endsWith("/")) {
			base = base.substring(0, base.length() - 1);
		}
		return base + (path == null ? "" : path);
	}

	/** "&AppID=...&loginstr=...", appended after the request's own parameters. */
	public static String getCommonParams(Context context) {
		return "&AppID=" + context.getPackageName() + "&loginstr=" + URLEncoder.encode(loginStr == null ? "" : loginStr);
	}

}
