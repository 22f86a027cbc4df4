package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One node of a server answer (a JSON object). Missing members read as empty values, so result
 * classes can copy their fields without checks.
 */
public final class JsonNode {
	private final JSONObject json;

	public JsonNode(JSONObject json) {
		this.json = json == null ? new JSONObject() : json;
	}

	public static JsonNode parse(String text) throws Exception {
		return new JsonNode(new JSONObject(text));
	}

	public final boolean has(String name) {
		return json.has(name) && !json.isNull(name);
	}

	public final JsonNode getObject(String name) {
		return new JsonNode(json.optJSONObject(name));
	}

	public final String getString(String name) {
		return has(name) ? json.optString(name, "") : "";
	}

	public final int getInt(String name) {
		return json.optInt(name, 0);
	}

	public final long getLong(String name) {
		return json.optLong(name, 0L);
	}

	public final double getDouble(String name) {
		return json.optDouble(name, 0d);
	}

	public final boolean getBoolean(String name) {
		return json.optBoolean(name, false);
	}

	/** The objects of an array member, as JsonNodes; an absent member gives an empty list. */
	public final ArrayList getList(String name) {
		ArrayList list = new ArrayList();
		JSONArray array = json.optJSONArray(name);
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				list.add(new JsonNode(array.optJSONObject(i)));
			}
		}
		return list;
	}

	/** The plain values of an array member, as strings. */
	public final ArrayList getStrings(String name) {
		ArrayList list = new ArrayList();
		JSONArray array = json.optJSONArray(name);
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				list.add(array.optString(i));
			}
		}
		return list;
	}

	public final String toString() {
		return json.toString();
	}
}
