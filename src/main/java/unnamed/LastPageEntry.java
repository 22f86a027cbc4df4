package unnamed;

/**
 * The closing entry of a one-page entry list.
 */
public class LastPageEntry extends PageEntry {
	private static final long serialVersionUID = 1L;

	public LastPageEntry(JsonNode node) {
		super(node);
	}
}
