/*
 * Draws one 20 px slot per page with a circle of radius 5 at the slot's centre, filled for the
 * current page and outlined for the others. setPageCount requests a new layout because the width
 * depends on the count, while setPageIndex only redraws.
 */
package cn.ralrotra.client3473680.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page points under a gallery; the current page's point is filled.
 */
public class PointPageView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int pageCount;
	private int pageIndex;

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		pageCount = count;
		requestLayout();
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's specs are ignored: 4 pages measure 80 by 20.
		setMeasuredDimension(pageCount * 20, 20);
	}

	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < pageCount; i++) {
			// An index outside 0 to pageCount-1 leaves every point outlined.
			paint.setStyle(i == pageIndex ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(i * 20 + 10, 10, 5, paint);
		}
	}
}
