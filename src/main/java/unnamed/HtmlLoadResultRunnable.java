/*
 * Carries a failed LoadResult from WeiboDetailHtmlLoader to the detail view's Handler, whose
 * thread passes it, with the view's activity, to onLoadFailed.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeiboDetailPageView;

/**
 * 在界面线程中处理加载失败的结果
 * 
 */
final class HtmlLoadResultRunnable implements Runnable {
	private WeiboDetailHtmlLoader loader;
	private LoadResult loadResult;

	HtmlLoadResultRunnable(WeiboDetailHtmlLoader loader, LoadResult loadResult) {
		this.loader = loader;
		this.loadResult = loadResult;
	}

	@Override
	public final void run() {
		loader.detailView.onLoadFailed(loader.detailView.getActivity(loader.detailView), loadResult);
	}
}
