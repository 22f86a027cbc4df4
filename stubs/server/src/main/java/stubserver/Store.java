package stubserver;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The in-memory shop: every top-level member of the seed files, changed in place by the
 * endpoints. Users sign in with a login string the server hands out.
 */
public final class Store {
	public final JSONObject data = new JSONObject();
	private int nextId = 1000;

	public Store(File seedDir) throws Exception {
		File[] files = seedDir.listFiles();
		java.util.Arrays.sort(files);
		for (int i = 0; i < files.length; i++) {
			if (files[i].getName().endsWith(".json")) {
				JSONObject seed = new JSONObject(new String(Files.readAllBytes(files[i].toPath()), "UTF-8"));
				for (Iterator keys = seed.keys(); keys.hasNext();) {
					String key = (String) keys.next();
					data.put(key, seed.get(key));
				}
			}
		}
	}

	public synchronized int nextId() {
		return nextId++;
	}

	public JSONArray array(String name) throws Exception {
		if (!data.has(name)) {
			data.put(name, new JSONArray());
		}
		return data.getJSONArray(name);
	}

	/** The first object of array name whose member key equals value, or null. */
	public JSONObject find(String name, String key, Object value) throws Exception {
		JSONArray array = array(name);
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			if (String.valueOf(item.opt(key)).equals(String.valueOf(value))) {
				return item;
			}
		}
		return null;
	}

	/** The user who holds this login string, or null for a guest. */
	public JSONObject userByLogin(String loginStr) throws Exception {
		if (loginStr == null || loginStr.length() == 0) {
			return null;
		}
		return find("users", "LoginStr", loginStr);
	}
}
