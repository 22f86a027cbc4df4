package cn.ralrotra.client3473680.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose content view is scrolled step by step (ScrollHandler moves it every 5 ms): each
 * step takes the step from the distance left, and the content is scrolled to that distance.
 */
public class MyScrollViewTo extends FrameLayout {
	private View contentView;
	private int distance;
	private int step;
	private boolean scrolling;

	public MyScrollViewTo(Context context) {
		super(context);
	}

	public static int getDistance(MyScrollViewTo view) {
		return view.distance;
	}

	public static void setDistance(MyScrollViewTo view, int distance) {
		view.distance = distance;
	}

	public static boolean isScrolling(MyScrollViewTo view) {
		return view.scrolling;
	}

	public static int getStep(MyScrollViewTo view) {
		return view.step;
	}

	public static void applyStep(MyScrollViewTo view, int step) {
		view.distance -= step;
	}

	public static View getContentView(MyScrollViewTo view) {
		return view.contentView;
	}
}
