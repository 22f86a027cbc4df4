/*
 * Parses the "Districts" array into CityItem entries built from each node's "ID" and "Name", in
 * server order, next to the status.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The districts of a city, as picker entries.
 */
public class DistrictResult {
	public LoadResult status;
	public ArrayList districts = new ArrayList();

	public DistrictResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		ArrayList list = node.getList("Districts");
		for (int i = 0; i < list.size(); i++) {
			JsonNode district = (JsonNode) list.get(i);
			districts.add(new CityItem(district.getInt("ID"), district.getString("Name")));
		}
	}
}
