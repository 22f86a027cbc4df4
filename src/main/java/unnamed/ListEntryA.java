package unnamed;

/**
 * The closing row of a one-page item list.
 */
public class ListEntryA extends ListItem {
	private static final long serialVersionUID = 1L;

	public ListEntryA(JsonNode node) {
		super(node);
	}
}
