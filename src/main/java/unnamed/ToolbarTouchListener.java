/*
 * Touch handler on the toolbar. In floating mode, any touch while the toolbar is visible hides it
 * and shows the stop and menu buttons instead, the reverse of SidebarTouchListener's tap. Press
 * and release also give the view focus, and returning false lets the view handle the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3473680.HtmlModeActivity;

final class ToolbarTouchListener implements View.OnTouchListener {
	private WebViewLoader owner;

	ToolbarTouchListener(WebViewLoader webViewLoader) {
		owner = webViewLoader;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (owner.owner.activity.webModeInfo.floatingMode
				&& HtmlModeActivity.getToolbar(owner.owner.activity)
						.getVisibility() == View.VISIBLE) {
			HtmlModeActivity.getToolbar(owner.owner.activity).setVisibility(
					View.GONE);
			HtmlModeActivity.getStopButton(owner.owner.activity)
					.setVisibility(View.VISIBLE);
			HtmlModeActivity.getMenuButton(owner.owner.activity)
					.setVisibility(View.VISIBLE);
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus())
				v.requestFocus();
			break;
		}
		return false;
	}
}
