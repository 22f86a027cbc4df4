package unnamed;

/**
 * The status of a list screen's page, with whether every page is loaded (no "more" choice).
 */
public class ActionInfo extends LoadResult {
	private static final long serialVersionUID = 1L;
	public boolean allLoaded;

	public ActionInfo(JsonNode node) {
		super(node);
		allLoaded = isLast;
	}
}
