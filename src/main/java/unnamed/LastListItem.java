package unnamed;

/**
 * The closing row of a one-page item list.
 */
public class LastListItem extends ListItem {
	private static final long serialVersionUID = 1L;

	public LastListItem(JsonNode node) {
		super(node);
	}
}
