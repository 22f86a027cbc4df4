package unnamed;

/** Run when an action done from a screen returns: the screen shows its result again. */
public interface ActionCallback {
	void onAction();
}
