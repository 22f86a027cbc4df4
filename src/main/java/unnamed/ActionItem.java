package unnamed;

import java.io.Serializable;

/**
 * One action of the app: a menu entry, a link or a button. ActionLauncher runs it by its type.
 */
public class ActionItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public int zid;
	public int actionId;
	public String sourceId = "";
	public int type;
	public String actionParam = "";
	public String title = "";
	public String iconUrl = "";
	public int menuType;
	public boolean keepHistory = true;
	public int cacheMode = -1;
	public int cacheTime = -1;
	// pay actions
	public int uiControl;
	public String serverUrl = "";
	public java.util.ArrayList payTypeList = new java.util.ArrayList();
	// set by the order screens
	public boolean launched;
	public boolean confirmRequired = true;
	public boolean selected;
	public boolean isComment;

	public ActionItem() {
	}

	public ActionItem(JsonNode node) {
		this.zid = node.getInt("ZID");
		this.actionId = node.getInt("ActionID");
		this.sourceId = node.getString("SourceID");
		this.type = node.getInt("Type");
		this.actionParam = node.getString("ActionParam");
		this.title = node.getString("Title");
		this.iconUrl = node.getString("IconUrl");
		this.menuType = node.getInt("MenuType");
		this.keepHistory = !node.has("KeepHistory") || node.getBoolean("KeepHistory");
		this.cacheMode = node.has("CacheMode") ? node.getInt("CacheMode") : -1;
		this.cacheTime = this.cacheMode;
		this.uiControl = node.getInt("UIControl");
		this.payTypeList = listOf(node, "PayTypeList");
		// lists
		this.iconType = node.getInt("IconType");
	}

	// the built-in icon of a text tag (10, 11)
	public int iconType;

	/** The ActionItems of an array member of node. */
	public static java.util.ArrayList listOf(JsonNode node, String name) {
		java.util.ArrayList items = new java.util.ArrayList();
		java.util.ArrayList nodes = node.getList(name);
		for (int i = 0; i < nodes.size(); i++) {
			items.add(new ActionItem((JsonNode) nodes.get(i)));
		}
		return items;
	}
}
