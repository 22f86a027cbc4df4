package unnamed;

/**
 * Asked to reload a screen (refresh or retry).
 */
public interface RefreshCallback {
	void onRefresh();
}
