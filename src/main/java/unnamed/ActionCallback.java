package unnamed;

/** Called back to refresh a screen's content. */
public interface ActionCallback {
	void refresh();
}
