package unnamed;

/** Run when a screen must load its content again. */
public interface RefreshCallback {
	void onRefresh();
}
