package unnamed;

/** The answer to a favourite add or remove: the favourite's id and the query of the next tap. */
public class DetailResult {
	public LoadResult status;
	public String favId;
	public DetailPageConfig.FavAction action;

	public DetailResult(JsonNode node) {
		status = new LoadResult(node.getObject("StatusInfo"));
		favId = node.has("FavID") ? node.getString("FavID") : null;
		action = node.has("Action") ? new DetailPageConfig.FavAction(node.getObject("Action")) : null;
	}
}
