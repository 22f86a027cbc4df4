package cn.ralrotra.client3473680.component;

import android.content.Context;
import android.widget.GridView;

/**
 * A grid inside a scrolling module page: it takes the full height of its rows.
 */
public class MyGridView extends GridView {
	public MyGridView(Context context) {
		super(context);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
