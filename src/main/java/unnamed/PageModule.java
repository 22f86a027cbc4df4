/*
 * Builds one page module from its JSON node. It reads the Type integer, the Title, the Style
 * object (wrapped in a ModuleStyle) and the Items list (turned into ListItem objects).
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module (cell group) of a native module page: its kind, heading, style and items.
 */
public final class PageModule implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * These are the values that type is meant to be compared against.
	 */
	public static final int TEXT = 1;
	public static final int IMAGE = 2;
	public static final int IMAGE_GRID = 3;
	public static final int ARTICLES = 4;
	public static final int TEXT_IMAGE_LIST = 5;
	public static final int ROLLER = 6;
	public static final int GALLERY = 7;
	public static final int INPUT = 8;
	public int type;
	public String title;
	public ModuleStyle style;
	public ArrayList items;

	public PageModule(JsonNode node) {
		type = node.getInt("Type");
		title = node.getString("Title");
		style = new ModuleStyle(node.getObject("Style"));
		items = ListItem.listOf(node, "Items");
	}
}
