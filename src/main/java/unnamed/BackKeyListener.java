package unnamed;

/**
 * Told of each key pressed on the screen (BaseActivity.backKeyListener), before the screen
 * handles it.
 */
public interface BackKeyListener {
	void onKeyDown(int keyCode);
}
