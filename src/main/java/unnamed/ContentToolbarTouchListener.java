/*
 * Lets the reader's toolbar be dragged up and down together with its menu, and treats a touch
 * without a drag as back. Each DOWN resets the drag state, each MOVE shifts both views by the
 * finger's travel, and UP acts only if no MOVE changed the layout.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3473680.view.ContentShowView;

public final class ContentToolbarTouchListener implements View.OnTouchListener
{
	private ContentShowView contentShowView;

	public ContentToolbarTouchListener(ContentShowView view) {
		contentShowView=view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			contentShowView.toolbarTouchY = (int) event.getRawY();
			contentShowView.canscroll = true;
			contentShowView.change = false;
			break;
		case MotionEvent.ACTION_UP:
			if (!contentShowView.change) {
				// With more than one history entry the reader steps back, otherwise the activity
				// finishes.
				if (contentShowView.historyback.size() > 1)
					contentShowView.back();
				else
					contentShowView.context.finish();
			}
			contentShowView.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int absY = (int) event.getRawY();
			int dy = absY - contentShowView.toolbarTouchY;

			int left = v.getLeft();
			int leftMenu = contentShowView.menu.getLeft();

			int top = v.getTop() + dy;
			int right = v.getRight();
			int rightMenu = contentShowView.menu.getRight();
			int bottom = v.getBottom() + dy;

			// 移动值不能超过范围
			if (contentShowView.canscroll
					&& ((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom
							- v.getBottom()) > 5))) {
				if (top < 0) { // 判断上越界
					top = 0;
					bottom = top + v.getHeight();
				}
				if (bottom > contentShowView.screenHeight) { // 判断下越界
					bottom = contentShowView.screenHeight;
					top = bottom - v.getHeight();
				}
				v.layout(left, top, right, bottom);
				// The menu keeps its own left and right but takes the toolbar's clamped top and
				// bottom, so the two stay aligned.
				contentShowView.menu.layout(leftMenu, top, rightMenu, bottom);
				contentShowView.toolbarTouchY = (int) event.getRawY(); // 记录主下一次移动
				contentShowView.change = true;
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event to the view's own handling as well.
		return false;
	}
}
