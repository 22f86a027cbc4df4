/*
 * Drags a floating button of the HTML activity vertically, together with the stop button, and on a
 * tap brings back the hidden toolbar in place of both floating buttons. Like the other touch
 * listeners, it uses the activity's load-progress field as the finger's last raw Y, plus the
 * toolbar-shown and toolbar-locked flags.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3473680.HtmlModeActivity;

final class SidebarTouchListener implements View.OnTouchListener {
	private WebViewLoader owner;

	SidebarTouchListener(WebViewLoader webViewLoader) {
		owner = webViewLoader;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Records the press position as the reference for the first move and clears the locked
			// flag.
			HtmlModeActivity.setLoadProgress(owner.owner.activity,
					(int) event.getRawY());
			HtmlModeActivity.setToolbarLocked(owner.owner.activity, false);
			HtmlModeActivity.setToolbarShown(owner.owner.activity, true);
			break;
		case MotionEvent.ACTION_MOVE: {
			// drag this button and the stop button vertically, kept inside the content area
			int baseHeight = (int) event.getRawY();
			int offsetHeight = baseHeight
					- HtmlModeActivity.getLoadProgress(owner.owner.activity);
			int left = v.getLeft();
			int right = v.getRight();
			int stopleft = HtmlModeActivity.getStopButton(owner.owner.activity)
					.getLeft();
			int stopright = HtmlModeActivity.getStopButton(owner.owner.activity)
					.getRight();
			int top = offsetHeight + v.getTop();
			int bottom = offsetHeight + v.getBottom();
			// Only moves over 5 pixels count, and the result is clamped to the content area. With
			// a content height of 1000 and a 100-pixel button, a bottom of 1030 becomes 1000 and
			// the top becomes 900.
			if ((HtmlModeActivity.isToolbarShown(owner.owner.activity) && (Math
					.abs(top - v.getTop()) > 5 || Math.abs(bottom
					- v.getBottom()) > 5))) {
				if (top < 0) {
					top = 0;
					bottom = top + v.getHeight();
				}
				if (bottom > HtmlModeActivity.getContentHeight(owner.owner.activity)) {
					bottom = HtmlModeActivity.getContentHeight(owner.owner.activity);
					top = bottom - v.getHeight();
				}

				v.layout(left, top, right, bottom);
				HtmlModeActivity.getStopButton(owner.owner.activity).layout(stopleft,
						top, stopright, bottom);
				// Moving the reference to the current Y makes each move relative to the last one
				// applied.
				HtmlModeActivity.setLoadProgress(owner.owner.activity,
						(int) event.getRawY());
			}
			break;
		}
		case MotionEvent.ACTION_UP:
			// When not locked, a release shows the toolbar and hides the stop and menu buttons,
			// but only if the toolbar is not already visible.
			if (!HtmlModeActivity.isToolbarLocked(owner.owner.activity)) {
				if (HtmlModeActivity.getToolbar(owner.owner.activity)
						.getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getToolbar(owner.owner.activity).setVisibility(
							View.VISIBLE);
					HtmlModeActivity.getStopButton(owner.owner.activity)
							.setVisibility(View.GONE);
					HtmlModeActivity.getMenuButton(owner.owner.activity)
							.setVisibility(View.GONE);
				}
			}
			// The press ends here in every case, so later moves are ignored until a new press.
			HtmlModeActivity.setToolbarShown(owner.owner.activity, false);
			break;
		}
		return false;
	}
}
