package unnamed;

/** Told of the keys pressed on the screen holding a view (BaseActivity.onKeyDown). */
public interface BackKeyListener {
	void onKeyDown(int keyCode);
}
