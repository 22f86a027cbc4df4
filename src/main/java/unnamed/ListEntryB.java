package unnamed;

/**
 * The closing entry of a one-page entry list.
 */
public class ListEntryB extends PageEntry {
	private static final long serialVersionUID = 1L;

	public ListEntryB(JsonNode node) {
		super(node);
	}
}
