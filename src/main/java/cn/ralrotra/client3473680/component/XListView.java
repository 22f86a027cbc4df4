package cn.ralrotra.client3473680.component;

import android.content.Context;
import android.database.DataSetObserver;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.FooterView;
import unnamed.XListClickListener;

/**
 * A list with a "load more" footer: the normal hint, the ready hint once the end is reached, the
 * spinner while loading; gone on the last page. A footer click loads more.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	public boolean isLastPage;
	private final FooterView footer;
	private Runnable loadMoreTask;
	private boolean loadingMore;
	private final DataSetObserver observer = new DataSetObserver() {
		public void onChanged() {
			loadFinished();
		}
	};

	public XListView(Context context) {
		super(context);
		footer = new FooterView(this, context);
		footer.setOnClickListener(new XListClickListener(this));
		addFooterView(footer);
		setOnScrollListener(this);
	}

	public void setLoadMoreTask(Runnable task) {
		loadMoreTask = task;
	}

	public void setAdapter(ListAdapter adapter) {
		if (getAdapter() != null) {
			getAdapter().unregisterDataSetObserver(observer);
		}
		super.setAdapter(adapter);
		adapter.registerDataSetObserver(observer);
		loadFinished();
	}

	/** New rows arrived (or a load ended): the footer shows the normal hint, or goes on the last page. */
	public void loadFinished() {
		loadingMore = false;
		footer.setState(isLastPage ? 0 : 3);
	}

	public void loadMore() {
		if (isLastPage || loadMoreTask == null) {
			return;
		}
		loadingMore = true;
		footer.setState(2);
		loadMoreTask.run();
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (!isLastPage && !loadingMore && totalItemCount > 1 && firstVisibleItem + visibleItemCount == totalItemCount) {
			footer.setState(1);
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
