package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import android.graphics.Color;

/**
 * A module page: HTML to show in a web view, or (html "") native modules on a background colour
 * and image.
 */
public final class PageResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public String title;
	public String html;
	public int backgroundColor;
	public String backgroundImageUrl;
	public ArrayList modules = new ArrayList();

	public PageResult(JsonNode node) {
		status = new LoadResult(node.getObject("StatusInfo"));
		title = node.getString("Title");
		html = node.getString("Html");
		if (!node.getString("BackgroundColor").equals("")) {
			backgroundColor = Color.parseColor(node.getString("BackgroundColor"));
		}
		backgroundImageUrl = node.getString("BackgroundImage");
		ArrayList nodes = node.getList("Modules");
		for (int i = 0; i < nodes.size(); i++) {
			modules.add(new PageModule((JsonNode) nodes.get(i)));
		}
	}
}
