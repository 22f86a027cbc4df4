package unnamed;

/**
 * What a grid screen loads: its list and the category (page entry) chosen in it.
 */
public final class GridParams {
	public String listId;
	public String categoryId = "";

	public GridParams(String listId) {
		this.listId = listId;
	}
}
