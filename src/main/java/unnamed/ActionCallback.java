package unnamed;

/** Called back by the screen when its action is done (the screen's close button). */
public interface ActionCallback {
	void onAction();
}
