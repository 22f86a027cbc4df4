package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of a simple server list: its images (the first is the icon), HTML title, detail text and
 * the action a tap runs.
 */
public class ListItemInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList images;
	public String title;
	public Detail detail;
	public ActionItem action;

	public ListItemInfo(JsonNode node) {
		images = node.getStrings("Images");
		if (images.size() == 0) {
			images.add("");
		}
		title = node.getString("Title");
		if (node.has("Detail")) {
			detail = new Detail(node.getObject("Detail").getString("Text"));
		}
		action = new ActionItem(node.getObject("Action"));
	}

	public static final class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		private final String text;

		Detail(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
