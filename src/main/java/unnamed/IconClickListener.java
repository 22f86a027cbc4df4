/*
 * Click handler for the loaded icon. When the task holds panel items, it launches the first item's
 * action, cancels the pending hide of the root layout and hides that layout at once; with no items
 * it does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask task;

	IconClickListener(IconLoadTask iconLoadTask) {
		task = iconLoadTask;
	}

	@Override
	public final void onClick(View v) {
		if (task.items.size() > 0) {
			ActionLauncher.launch(task.activity, (ActionItem) task.items.get(0), null);
			task.activity.mHandler
					.removeCallbacks(HtmlModeActivity.getHideRootTask(task.activity));
			HtmlModeActivity.getRootLayout(task.activity).setVisibility(
					View.GONE);
		}
	}
}
