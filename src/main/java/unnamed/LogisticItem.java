package unnamed;

import java.io.Serializable;

/** One step of a parcel's way: its time ("yyyy-MM-dd HH:mm:ss"), text and the day label shown. */
public class LogisticItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String time;
	public String desc;
	public String day = "";

	public LogisticItem(JsonNode node) {
		this.time = node.getString("Time");
		this.desc = node.getString("Desc");
	}
}
