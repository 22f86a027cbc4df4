package unnamed;

/** What an app URL asks for (UrlRouteResult.actionType). */
public final class UrlAction {
	public static final int NONE = 0;
	public static final int ACTION = 1;
	public static final int ACTIONGROUP = 2;

	private UrlAction() {
	}
}
