package unnamed;

/**
 * What a routed module-page link does.
 */
public enum UrlAction {
	NONE, ACTION, ACTIONGROUP
}
