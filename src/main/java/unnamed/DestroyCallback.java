package unnamed;

/**
 * A view's part of its screen's onDestroy.
 */
public interface DestroyCallback {
	void onDestroy();
}
