package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The app's home: its title, menu entries and the two links under the phone-login form.
 */
public final class HomeResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public String title;
	public ArrayList menu;
	public String firstLinkUrl;
	public String secondLinkUrl;

	public HomeResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.title = node.getString("Title");
		this.menu = ActionItem.listOf(node, "Menu");
		this.firstLinkUrl = node.getString("FirstLinkUrl");
		this.secondLinkUrl = node.getString("SecondLinkUrl");
	}
}
