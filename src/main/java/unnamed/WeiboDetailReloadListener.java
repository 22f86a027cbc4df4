/*
 * On refresh, hands the detail result already stored on the detail view to its activity's
 * applyDetailResult, without loading anything.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeiboDetailPageView;

public final class WeiboDetailReloadListener implements ActionCallback {
	private WeiboDetailPageView detailView;

	public WeiboDetailReloadListener(WeiboDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void refresh() {
		detailView.getActivity(detailView).applyDetailResult(detailView.getDetailResult(detailView));
	}
}
