/*
 * Drives a stepped scroll of a MyScrollViewTo. Each message applies the view's step, sets the
 * distance to 0 when step and distance have opposite signs, scrolls the content to that distance
 * and sends itself again after 5 ms. The loop ends once the distance is 0 or the view stops
 * scrolling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3473680.component.MyScrollViewTo;

public final class ScrollHandler extends Handler {
	/**
	 * MyScrollView
	 */
	private MyScrollViewTo scrollView;

	/**
	 * 默认构造函数
	 *
	 * @param sView
	 */
	public ScrollHandler(MyScrollViewTo sView) {
		scrollView = sView;
	}

	/**
	 * 消息处理函数
	 *
	 * @param msg
	 *            the msg
	 */
	@Override
	public void handleMessage(Message msg) {
		int dy = MyScrollViewTo.getDistance(scrollView);

		if (dy != 0 && MyScrollViewTo.isScrolling(scrollView)) {
			MyScrollViewTo.applyStep(scrollView, MyScrollViewTo.getStep(scrollView));

			if ((MyScrollViewTo.getStep(scrollView) < 0 && MyScrollViewTo
					.getDistance(scrollView) > 0)
					|| (MyScrollViewTo.getStep(scrollView) > 0 && MyScrollViewTo
							.getDistance(scrollView) < 0)) {
				// Zeroing the distance here ends the loop at the next message, because the check
				// at the top fails.
				MyScrollViewTo.setDistance(scrollView, 0);
			}
			MyScrollViewTo.getContentView(scrollView).scrollTo(0,
					MyScrollViewTo.getDistance(scrollView));

			this.sendEmptyMessageDelayed(0, 5);
		}
	}
}
