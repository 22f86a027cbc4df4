package unnamed;

/**
 * What a link in a page asks for: a web page, or an action group ("actiongroup:N").
 */
public enum UrlAction {
	WEB, ACTIONGROUP
}
