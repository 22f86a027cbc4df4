package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a list or grid: its pictures, title, a detail line and the action a tap runs.
 */
public class ListItemInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList images;
	public String title;
	public Detail detail = new Detail();
	public ActionItem action;

	/** The detail line of an entry (e.g. a count). */
	public static class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		public String text = "";

		public String toDisplayString() {
			return this.text;
		}
	}

	public ListItemInfo(JsonNode node) {
		this.images = node.getStrings("Images");
		this.title = node.getString("Title");
		this.detail.text = node.getString("Detail");
		this.action = new ActionItem(node.getObject("Action"));
	}
}
