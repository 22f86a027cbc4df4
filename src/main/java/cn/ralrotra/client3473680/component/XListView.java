package cn.ralrotra.client3473680.component;

import android.content.Context;
import android.widget.ListView;

import unnamed.FooterView;
import unnamed.XListClickListener;

/**
 * A ListView with a "load more" footer: a tap asks the listener for the next page, which sets
 * lastPage when there is none; the footer then hides.
 */
public class XListView extends ListView {
	/** Told when the footer asks for the next page. */
	public interface LoadMoreListener {
		void onLoadMore();
	}

	public boolean lastPage;
	private final FooterView footerView;
	private LoadMoreListener loadMoreListener;

	public XListView(Context context) {
		super(context);
		this.footerView = new FooterView(this, context);
		this.footerView.setOnClickListener(new XListClickListener(this));
		addFooterView(this.footerView);
	}

	public void setLoadMoreListener(LoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	/** Shows the footer while pages remain. */
	public void updateFooter() {
		this.footerView.setState(this.lastPage ? 0 : 3);
	}

	public void loadMore() {
		if (!this.lastPage && this.loadMoreListener != null) {
			this.footerView.setState(2);
			this.loadMoreListener.onLoadMore();
		}
	}
}
