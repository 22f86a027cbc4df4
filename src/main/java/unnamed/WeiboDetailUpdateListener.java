/*
 * On refresh, has the detail view run loadDetail, passing the view itself and its own activity.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeiboDetailPageView;

public final class WeiboDetailUpdateListener implements RefreshCallback {
	private WeiboDetailPageView detailView;

	public WeiboDetailUpdateListener(WeiboDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onRefresh() {
		detailView.loadDetail(detailView, detailView.getActivity(detailView));
	}
}
