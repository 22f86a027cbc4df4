package unnamed;

/** Told by a screen to load its parts again. */
public interface ActionCallback {
	void refresh();
}
