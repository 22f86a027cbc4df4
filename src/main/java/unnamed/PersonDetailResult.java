/*
 * Parses a person-detail response. StatusInfo becomes a LoadResult and Name fills info.name. Each
 * element of Items becomes an InnerItem holding its Title and Detail.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A person's detail (ApiClient.loadPersonDetail): its status and its items (InnerItem rows). */
public class PersonDetailResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult loadResult;
	/**
	 * The field is created here rather than in the constructor, so info and its items list exist
	 * before parsing starts.
	 */
	public Info info = new Info();

	public static class Info implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name;
		public ArrayList items = new ArrayList();
	}

	public PersonDetailResult(JsonNode node) {
		loadResult = new LoadResult(node.getObject("StatusInfo"));
		info.name = node.getString("Name");
		// Rows are appended in the order of the Items array; an empty array leaves items empty.
		ArrayList nodes = node.getList("Items");
		for (int i = 0; i < nodes.size(); i++) {
			JsonNode item = (JsonNode) nodes.get(i);
			InnerItem row = new InnerItem();
			row.title = item.getString("Title");
			row.detail = item.getString("Detail");
			info.items.add(row);
		}
	}
}
