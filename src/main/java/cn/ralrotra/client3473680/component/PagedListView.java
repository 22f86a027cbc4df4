package cn.ralrotra.client3473680.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list loaded page by page: when its last row shows and isLastPage is not set, it runs
 * nextPage (the screen's next-page load).
 */
public class PagedListView extends ListView implements AbsListView.OnScrollListener {
	public boolean isLastPage = true;
	public Runnable nextPage;

	public PagedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (!isLastPage && nextPage != null && total > 0 && first + visible >= total) {
			isLastPage = true;
			nextPage.run();
		}
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}
}
