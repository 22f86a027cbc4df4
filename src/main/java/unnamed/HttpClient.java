/*
 * Turns a URL into the server's answer text, either as a string or parsed into a JsonNode, and
 * sends files as multipart form data. request only wraps execute. execute checks a static map
 * keyed by the full URL, query included, before it opens a connection, and stores the answer with
 * an expiry time afterwards. read drains a response stream into a string and is used by both
 * execute and upload. The map is locked on itself for every read and write, so threads calling at
 * once share it. execute and request turn every failure into a RuntimeException, while upload lets
 * its checked exceptions out.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Requests to the shop server. A GET (or a POST of the query, when post is set) whose answer is
 * kept for cacheSeconds when useCache is set.
 */
public final class HttpClient {
	/**
	 * Maps a URL to a two-element array: the expiry in epoch milliseconds as a Long, then the
	 * answer text. Nothing here removes entries; a new fetch for the same URL overwrites them.
	 */
	private static final HashMap cache = new HashMap();

	private HttpClient() {
	}

	/**
	 * RuntimeExceptions from execute pass through unchanged so they are not wrapped twice; checked
	 * exceptions from JsonNode.parse are wrapped once.
	 */
	public static JsonNode request(Context context, String url, int cacheSeconds, boolean useCache, boolean post) {
		try {
			return JsonNode.parse(execute(context, url, cacheSeconds, useCache, post));
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String execute(Context context, String url, int cacheSeconds, boolean useCache, boolean post) {
		// Caching needs both the flag and a positive lifetime; a cacheSeconds of 0 with useCache
		// set still fetches every time and stores nothing.
		boolean cached = useCache && cacheSeconds > 0;
		if (cached) {
			synchronized (cache) {
				Object[] entry = (Object[]) cache.get(url);
				// An expired entry is ignored but left in the map, and the put after the fetch
				// replaces it.
				if (entry != null && ((Long) entry[0]).longValue() > System.currentTimeMillis()) {
					return (String) entry[1];
				}
			}
		}
		ApiClient.debug("HttpClient", url);
		try {
			HttpURLConnection connection;
			if (post && url.indexOf('?') >= 0) {
				connection = (HttpURLConnection) new URL(url.substring(0, url.indexOf('?'))).openConnection();
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(url.substring(url.indexOf('?') + 1).getBytes("UTF-8"));
				out.close();
			} else {
				connection = (HttpURLConnection) new URL(url).openConnection();
			}
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			// Status 400 or higher reads the error stream, so the server's error body comes back
			// as the answer (and is cached) instead of an exception.
			String text = read(connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream());
			connection.disconnect();
			if (cached) {
				synchronized (cache) {
					// The lifetime is multiplied in long arithmetic: 60 seconds gives now + 60000
					// ms.
					cache.put(url, new Object[] { Long.valueOf(System.currentTimeMillis() + cacheSeconds * 1000L), text });
				}
			}
			return text;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		// Stops when read returns 0 or -1. The bytes are decoded as UTF-8 only once at the end, so
		// a multi-byte character split across two chunks still decodes whole.
		while ((n = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}

	/**
	 * Posts files as multipart/form-data to url with params as its query; entry.progress follows
	 * the bytes sent, and the adapter is refreshed on handler's thread as it grows.
	 */
	public static JsonNode upload(Context context, String url, String params, UploadFile[] files, android.os.Handler handler, final android.widget.BaseAdapter adapter, AlbumItem entry) throws Exception {
		// The boundary varies with the current time, so each request body gets its own separator
		// line.
		String boundary = "----upload" + System.currentTimeMillis();
		// params travel in the query string; the body holds only the file parts.
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + params).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = connection.getOutputStream();
		for (int i = 0; i < files.length; i++) {
			// A file whose data is null is sent as an empty part with its headers.
			byte[] data = files[i].data == null ? new byte[0] : files[i].data;
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + files[i].fieldName + "\"; filename=\"" + files[i].fileName
					+ "\"\r\nContent-Type: " + files[i].contentType + "\r\n\r\n").getBytes("UTF-8"));
			for (int done = 0; done < data.length; done += 8192) {
				out.write(data, done, Math.min(8192, data.length - done));
				// Progress is the bytes written of this file times 99 over its size, so it peaks
				// at 99 and restarts with each file. For 20000 bytes the chunks end at 8192, 16384
				// and 20000, giving 40, 81 and 99.
				entry.progress = (done + Math.min(8192, data.length - done)) * 99 / data.length;
				// Each chunk posts one refresh to handler's thread, since the adapter's views
				// belong to that thread while this loop runs on the caller's.
				handler.post(new Runnable() {
					public void run() {
						adapter.notifyDataSetChanged();
					}
				});
			}
			out.write("\r\n".getBytes("UTF-8"));
		}
		// The closing boundary ends with "--" after the last part, as multipart/form-data
		// requires.
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
		String text = read(connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream());
		connection.disconnect();
		return JsonNode.parse(text);
	}
}
