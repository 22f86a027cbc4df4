/*
 * Holds the regions under one parent, built from a given list or from the answer's Cities array.
 * Both constructors set hasCities from the finished list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The regions under one parent (provinces under the country, cities under a province...).
 */
public class CityListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public boolean hasCities;
	public ArrayList cities = new ArrayList();

	public CityListInfo(LoadResult status, ArrayList cities) {
		this.status = status;
		this.cities = cities;
		// The list is kept as given, and hasCities reflects it only at construction.
		this.hasCities = !cities.isEmpty();
	}

	public CityListInfo(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		ArrayList list = node.getList("Cities");
		for (int i = 0; i < list.size(); i++) {
			JsonNode city = (JsonNode) list.get(i);
			cities.add(new CityItem(city.getInt("ID"), city.getString("Name")));
		}
		this.hasCities = !cities.isEmpty();
	}
}
