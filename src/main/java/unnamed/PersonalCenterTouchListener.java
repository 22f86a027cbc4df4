/*
 * Drives the pull-down header from touch events. While moving with a negative offset, it lowers
 * the header's top margin by half that offset and shows the refresh indicator past -100. On
 * release past -100 it starts a refresh, and otherwise hides the indicator. It then passes the
 * remaining distance to ProgressLoopTask.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

public final class PersonalCenterTouchListener implements View.OnTouchListener {
	private WeShopPersonalCenterView view;

	public PersonalCenterTouchListener(final WeShopPersonalCenterView view) {
		this.view = view;
	}
	/**
	 * 调用ProgressLoopTask
	 */
	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP) {
			if(WeShopPersonalCenterView.getScrollTracker(this.view).offsetY < -100)
				WeShopPersonalCenterView.startRefresh(this.view);
			else
				WeShopPersonalCenterView.getRefreshIndicator(this.view).setVisibility(8);
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderView(this.view).getLayoutParams();
		if(WeShopPersonalCenterView.getScrollTracker(this.view).offsetY < 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
			if(WeShopPersonalCenterView.getScrollTracker(this.view).offsetY < -100)
				WeShopPersonalCenterView.getRefreshIndicator(this.view).setVisibility(0);
			// For example, if dipToPx gives 300 for 150 and offsetY is -200, the top margin
			// becomes -(300 - 100) = -200. Integer division truncates, so an offset of -201 also
			// gives -100.
			params.setMargins(0, -(BitmapUtils.dipToPx(WeShopPersonalCenterView.getActivity(this.view), 150.0F) + WeShopPersonalCenterView.getScrollTracker(this.view).offsetY / 2), 0, 0);
			WeShopPersonalCenterView.getHeaderView(this.view).setLayoutParams(params);
		} else
			if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
				// With a -200 margin and 300 for 150, the distance is 100, and it is passed
				// together with -10 to ProgressLoopTask.
				final int distance = BitmapUtils.dipToPx(WeShopPersonalCenterView.getActivity(this.view), 150.0F) - Math.abs(((LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderView(this.view).getLayoutParams()).topMargin);
				(new ProgressLoopTask(this.view)).execute(new Integer[] { Integer.valueOf(distance), Integer.valueOf(-10) });
			}
		// Returning false leaves the event unconsumed, so the touched view still handles it.
		return false;
	}
}
