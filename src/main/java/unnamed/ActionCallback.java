package unnamed;

/**
 * Told when a screen's action (a load) has completed.
 */
public interface ActionCallback {
	void onAction();
}
