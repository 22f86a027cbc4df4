package unnamed;

import java.util.ArrayList;

/** The answer of a picture upload: the stored pictures ("Pics"). */
public class PicGroup {
	public LoadResult status;
	public ArrayList pics = new ArrayList();

	public PicGroup(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		ArrayList list = node.getList("Pics");
		for (int i = 0; i < list.size(); i++) {
			pics.add(new PicInfo((JsonNode) list.get(i)));
		}
	}
}
