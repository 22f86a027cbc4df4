package unnamed;

/** Where ApiClient.handleUrl sends a link: the web view itself, an action, or an action group. */
public class UrlRouteResult {
	public boolean isWebUrl;
	public int actionType = UrlAction.NONE;
	public String actionId = "";
}
