/*
 * Loads the weibo detail HTML for the view's current action and renders it. The view's loading
 * flag guards the work, so a run while a load is active does nothing. On success it renders the
 * HTML, clears the flag and dismisses the progress dialog itself. A failed result or a thrown
 * exception is posted through the view's Handler instead.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeiboDetailPageView;

public final class WeiboDetailHtmlLoader implements Runnable {
	final WeiboDetailPageView detailView;

	public WeiboDetailHtmlLoader(WeiboDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void run() {
		if (detailView.isLoading(detailView) == false) {
			detailView.setLoading(detailView, true);
			ApiClient.debug("ZhuiDebug", "StartLoadingHtml");
			try {
				detailView.setDetailResult(detailView, ApiClient
						.loadWeiboDetail(detailView.getActivity(detailView),
								detailView.getAction(detailView).sourceId,
								detailView.getAction(detailView).title,
								"",
								detailView.getAction(detailView).actionParam,
								1,
								0,
								"",
								"",
								200, detailView.getAction(detailView), true));
				ApiClient.debug("ZhuiDebug", "EndLoadingHtml");
				if (detailView.getDetailResult(detailView).loadResult.success) {
					detailView.renderDetail(detailView,
							detailView.getActivity(detailView),
							detailView.getDetailResult(detailView).body.html);
					detailView.setLoading(detailView, false);
					detailView.getProgressDialog(detailView).dismiss();
					return;
				}

				LoadResult r = detailView.getDetailResult(detailView).loadResult;
				// The failed result goes to HtmlLoadResultRunnable, which reports it through the
				// view's onLoadFailed.
				detailView.getHandler(detailView).post(new HtmlLoadResultRunnable(this, r));
			} catch (final Exception e) {
				e.printStackTrace();
				// The flag and dialog are reset before posting LoadErrorRunnable, so a later run
				// can start a new load.
				detailView.setLoading(detailView, false);
				detailView.getProgressDialog(detailView).dismiss();
				detailView.getHandler(detailView).post(new LoadErrorRunnable(this, e));
			}
		}
	}
}
