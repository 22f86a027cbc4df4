package unnamed;

/**
 * Where a link of a module page goes: load in the web view, or an action with its parameter.
 */
public final class UrlRouteResult {
	public boolean loadInWebView;
	public UrlAction action = UrlAction.NONE;
	public String param = "";
}
