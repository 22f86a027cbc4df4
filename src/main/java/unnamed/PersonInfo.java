package unnamed;

import java.io.Serializable;

/** The person a detail page shows: the user, the module asking and its extra parameters. */
public class PersonInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String userId;
	public int moduleId;
	public String extra;

	public PersonInfo(ActionItem item) {
		userId = item.sourceId;
		moduleId = item.zid;
		extra = item.actionParam;
	}
}
