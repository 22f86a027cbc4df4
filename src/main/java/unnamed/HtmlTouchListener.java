/*
 * Lets the user drag a floating button of the HTML activity up and down, together with the menu
 * button, and treats a tap as "back". The activity's load-progress field holds the finger's last
 * raw Y. Toolbar-shown marks that a press is in progress, and toolbar-locked marks that a drag
 * happened.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3473680.HtmlModeActivity;
import cn.ralrotra.client3473680.R;

final class HtmlTouchListener implements View.OnTouchListener {
	final WebViewLoader owner;

	HtmlTouchListener(WebViewLoader webViewLoader) {
		owner = webViewLoader;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Records the press position as the reference for the first move and clears the drag
			// mark.
			HtmlModeActivity.setLoadProgress(owner.owner.activity,
					(int) event.getRawY());
			HtmlModeActivity.setToolbarShown(owner.owner.activity, true);
			HtmlModeActivity.setToolbarLocked(owner.owner.activity, false);
			break;
		case MotionEvent.ACTION_MOVE: {
			// drag this button and the menu button vertically, kept inside the content area
			int baseHeight = (int) event.getRawY();
			int offsetHeight = baseHeight
					- HtmlModeActivity.getLoadProgress(owner.owner.activity);
			int left = v.getLeft();
			int right = v.getRight();
			int stopleft = HtmlModeActivity.getMenuButton(owner.owner.activity)
					.getLeft();
			int stopright = HtmlModeActivity.getMenuButton(owner.owner.activity)
					.getRight();
			int top = offsetHeight + v.getTop();
			int bottom = offsetHeight + v.getBottom();

			// Moves of 5 pixels or less are ignored so a shaky tap stays a tap. For example, a
			// press at Y 400 followed by a move to 403 gives an offset of 3, which is no drag.
			if ((HtmlModeActivity.isToolbarShown(owner.owner.activity) && (Math
					.abs(top - v.getTop()) > 5 || Math.abs(bottom
					- v.getBottom()) > 5))) {
				// Clamps the button to the content area, keeping its height: a top below 0 snaps
				// to 0, and a bottom past the content height snaps to that height.
				if (top < 0) {
					top = 0;
					bottom = 0 + v.getHeight();
				}
				if (bottom > HtmlModeActivity.getContentHeight(owner.owner.activity)) {
					bottom = HtmlModeActivity.getContentHeight(owner.owner.activity);
					top = bottom - v.getHeight();
				}
				v.layout(left, top, right, bottom);
				HtmlModeActivity.getMenuButton(owner.owner.activity).layout(stopleft,
						top, stopright, bottom);
				HtmlModeActivity.setLoadProgress(owner.owner.activity,
						(int) event.getRawY());
				// Marks a drag, so the release that follows is not taken as a tap.
				HtmlModeActivity.setToolbarLocked(owner.owner.activity, true);
			}
			break;
		}
		case MotionEvent.ACTION_UP:
			// A release without a drag goes back in the WebView when it can, consuming the event.
			// With no history it asks whether to exit. After a drag, the release only ends the
			// press.
			if (!HtmlModeActivity.isToolbarLocked(owner.owner.activity)) {
				if (owner.owner.activity.webView.canGoBack()) {
					owner.owner.activity.webView.goBack();
					return true;
				} else {
					new AlertDialog.Builder(owner.owner.activity)
							.setIcon(R.drawable.ic_launcher)
							.setTitle(R.string.str_app_name)
							.setMessage(R.string.str_exit_confirm)
							.setPositiveButton(R.string.str_ok,
									new ExitConfirmListener(this))
							.setNegativeButton(R.string.str_cancel,
									new ExitCancelListener(this)).show();
				}
			} else
				HtmlModeActivity.setToolbarShown(owner.owner.activity, false);
			break;
		}
		return false;
	}
}
