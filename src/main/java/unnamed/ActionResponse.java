package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server-described action page: its title, the form items (layout type 0) or content text, the
 * form's buttons and the page's actions; a submit's answer has its follow-up actions (items). Travels as the "ApiFormShowList" extra.
 */
public class ActionResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public String title;
	public int layoutType;
	public String content = "";
	public String extra = "";
	public ArrayList formItems = new ArrayList();
	public ArrayList buttons = new ArrayList();
	public ArrayList actions = new ArrayList();
	public ArrayList items = new ArrayList();

	public ActionResponse(String text) throws Exception {
		this(JsonNode.parse(text));
	}

	public ActionResponse(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.title = node.has("Title") ? node.getString("Title") : null;
		this.layoutType = node.getInt("LayoutType");
		this.content = node.getString("Content");
		this.extra = node.getString("Extra");
		ArrayList items = node.getList("FormItems");
		for (int i = 0; i < items.size(); i++) {
			this.formItems.add(new FormItem((JsonNode) items.get(i)));
		}
		this.buttons = ActionItem.listOf(node, "Buttons");
		this.actions = ActionItem.listOf(node, "Actions");
		this.items = ActionItem.listOf(node, "Items");
	}
}
