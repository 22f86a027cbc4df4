/*
 * One instance runs twice. On a worker thread it fetches WsShopItems with the query built in the
 * constructor and posts itself to the view's UI handler. In that second run result is set, so it
 * shows the goods or the server's error. Because result is never reset, each load needs a new
 * loader.
 */
package unnamed;

import java.net.URLEncoder;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopShopHomeView;

/** Loads a shop's goods on a worker thread, then shows them (or the server's message). */
public final class ShopGoodsLoader implements Runnable {
	private final WeShopShopHomeView view;
	private final String query;
	private ShopHomeResult result;

	public ShopGoodsLoader(WeShopShopHomeView view, long shopId, long categoryId, String keyword, String orderBy, String order) {
		this.view = view;
		// Only the keyword is URL-encoded. Example: shop 5, category 0, keyword "red tea", orderBy
		// "" and order "" give "ShopID=5&CategoryID=0&Keyword=red+tea&OrderBy=&Order=".
		this.query = "ShopID=" + shopId + "&CategoryID=" + categoryId + "&Keyword=" + URLEncoder.encode(keyword) + "&OrderBy=" + orderBy + "&Order=" + order;
	}

	public final void run() {
		BaseActivity activity = WeShopShopHomeView.getHostActivity(view);
		// A null result marks the first, network pass.
		if (result == null) {
			try {
				result = new ShopHomeResult(HttpClient.request(activity, UrlHelper.getBaseUrl(activity, "/weshop/shop/WsShopItems.") + UrlHelper.extension + "?" + query + UrlHelper.getCommonParams(activity), 0, false, false));
			} catch (Exception e) {
				e.printStackTrace();
				// A failed request only logs: nothing is posted and the screen is not updated.
				return;
			}
			// Re-posts this same instance; with result now set, the handler's run takes the
			// display branches.
			WeShopShopHomeView.getUiHandler(view).post(this);
		} else if (result.status.success) {
			WeShopShopHomeView.showGoods(view, result);
		} else {
			ActionLauncher.showError(activity, result.status.message, result.status);
		}
	}
}
