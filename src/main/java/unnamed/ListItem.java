/*
 * Copies one list item out of a JsonNode by member name. Because JsonNode reads absent members as
 * empty, missing fields become empty strings, empty lists or empty nested objects rather than
 * failing. listOf builds one item per element of an array member, in order. Source, Target and
 * Detail are nested Serializable holders, so a whole item stays serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a server list or module: image, title, subtitle, summary, its actions and the
 * source it shows (type 2 sources show their target's thumbnail or url).
 */
public class ListItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String imageUrl;
	public String title;
	public String subtitle;
	public String summary;
	public ArrayList actions;
	public Source source;
	// its place on the map
	public Detail detail;

	public ListItem(JsonNode node) {
		imageUrl = node.getString("ImageUrl");
		title = node.getString("Title");
		subtitle = node.getString("Subtitle");
		summary = node.getString("Summary");
		actions = ActionItem.listOf(node, "Actions");
		// Source and detail are built even when their member is absent, so they are never null.
		// Only Source.target and Target.thumbnail can stay null.
		source = new Source(node.getObject("Source"));
		detail = new Detail(node.getObject("Detail"));
	}

	public static ArrayList listOf(JsonNode node, String name) {
		ArrayList list = new ArrayList();
		ArrayList nodes = node.getList(name);
		for (int i = 0; i < nodes.size(); i++) {
			list.add(new ListItem((JsonNode) nodes.get(i)));
		}
		return list;
	}

	public static final class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		public MapInfo mapInfo;

		Detail(JsonNode node) {
			mapInfo = new MapInfo(node.getObject("MapInfo"));
		}
	}

	public static final class Source implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type;
		public Target target;

		Source(JsonNode node) {
			type = node.getInt("Type");
			// has is false for an absent member or a JSON null, and target then stays null, so
			// readers must check it.
			if (node.has("Target")) {
				target = new Target(node.getObject("Target"));
			}
		}
	}

	public static final class Target implements Serializable {
		private static final long serialVersionUID = 1L;
		public String url;
		public Target thumbnail;

		Target(JsonNode node) {
			url = node.getString("Url");
			// A thumbnail is itself a Target, so it can nest another thumbnail in turn.
			if (node.has("Thumbnail")) {
				thumbnail = new Target(node.getObject("Thumbnail"));
			}
		}
	}
}
