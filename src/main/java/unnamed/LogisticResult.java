package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The logistics of an order: one tab per parcel ("Tabs", actions) and the chosen one's "Data". */
public class LogisticResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public ArrayList tabs;
	public LogisticData data;

	public LogisticResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.tabs = ActionItem.listOf(node, "Tabs");
		this.data = new LogisticData(node.has("Data") ? node.getObject("Data") : node);
	}
}
