package unnamed;

/**
 * A view's part of its screen's onResume.
 */
public interface ContentCallback {
	void onResume();
}
