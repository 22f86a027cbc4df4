package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * A detail page's share of its screen's results: a sub-screen's result 2 loads the page again,
 * RESULT_OK shows the held result again.
 */
public final class CallbackResultListener implements ActivityResultListener {
	private final RefreshCallback refreshCallback;
	private final ActionCallback actionCallback;

	public CallbackResultListener(RefreshCallback refreshCallback, ActionCallback actionCallback) {
		this.refreshCallback = refreshCallback;
		this.actionCallback = actionCallback;
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 2) {
			refreshCallback.onRefresh();
		} else if (requestCode == 60234 && resultCode == Activity.RESULT_OK) {
			actionCallback.refresh();
		}
	}
}
