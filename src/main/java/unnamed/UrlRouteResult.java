package unnamed;

/**
 * Where ApiClient.routeUrl sends a link: handled (a web page, loaded in the page itself), or an
 * action of type with its value.
 */
public class UrlRouteResult {
	public boolean handled;
	public UrlAction type;
	public String value;
}
