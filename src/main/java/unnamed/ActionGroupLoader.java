package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads an action group ("actionitems:N" link of a module page) and runs its first action on the
 * UI thread; a failure shows the server's message.
 */
final class ActionGroupLoader implements Runnable {
	private final Context context;
	private final String groupId;
	private LoadResult result;

	ActionGroupLoader(Context context, String groupId) {
		this.context = context;
		this.groupId = groupId;
	}

	public final void run() {
		try {
			result = ApiClient.loadActionGroup(context, groupId);
		} catch (Exception e) {
			result = new LoadResult();
			result.message = context.getString(cn.ralrotra.client3473680.R.string.requestfailed);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (result.success && result.actions.size() > 0) {
					ActionLauncher.launch(context, (ActionItem) result.actions.get(0), null);
				} else {
					ActionLauncher.showMessage((android.app.Activity) context, result.message, result);
				}
			}
		});
	}
}
