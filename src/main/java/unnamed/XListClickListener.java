package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.component.XListView;

/**
 * 加载更多点击事件响应监听器
 * 
 */
public final class XListClickListener implements View.OnClickListener {
	/**
	 * XListView
	 */
	private XListView listView;

	/**
	 * 默认构造函数
	 * 
	 * @param lView
	 */
	public XListClickListener(XListView lView) {
		listView = lView;
	}

	/**
	 * On click.
	 * 
	 * @param view
	 *            the view
	 */
	@Override
	public void onClick(View view) {
		// Each footer click goes straight to loadMore; this listener keeps no state of its own.
		listView.loadMore();
	}
}
