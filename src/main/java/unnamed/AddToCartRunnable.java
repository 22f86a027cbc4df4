/*
 * Runs the add-to-cart request off the UI thread. It reads item, SKU and quantity from the detail
 * page and sends them as a query string. It then parses a CartResult and posts a success, failure
 * or error runnable to the page's UI handler. ExpandToggleClickListener starts it on a new thread
 * after showing the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

final class AddToCartRunnable implements Runnable {
	final ExpandToggleClickListener owner;

	AddToCartRunnable(ExpandToggleClickListener owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			// request data
			final BaseActivity activity = WeShopDetailPageView.getActivity(owner.view);
			final long itemId = WeShopDetailPageView.getItemId(owner.view);
			final long skuId = WeShopDetailPageView.getSkuId(owner.view);
			final int num = WeShopDetailPageView.getQuantityPicker(owner.view).getValue();
			final String path = UrlHelper.getBaseUrl(activity, "") + "/weshop/order/WsShopCartAdd." + UrlHelper.extension;
			// Example: item 12, SKU 34 and quantity 2 give
			// ...WsShopCartAdd.<extension>?ItemID=12&SkuId=34&Num=2, followed by the common
			// parameters.
			final String url = path + "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + num + UrlHelper.getCommonParams(activity);
			// json parse
			CartResult result = new CartResult(HttpClient.request(activity, url, 0, true, false));
			if (result.status.success) {
				// A successful response with a count of zero or less posts nothing, so the badge
				// and the shared cart count stay as they were.
				if (result.count > 0) {
					WeShopDetailPageView.getUiHandler(owner.view).post(new AddToCartSuccessRunnable(this, result));
				}						
			} else {
				WeShopDetailPageView.getUiHandler(owner.view).post(new AddToCartFailureRunnable(this, result));
			}
			WeShopDetailPageView.getProgressDialog(owner.view).dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopDetailPageView.getProgressDialog(owner.view).dismiss();
			WeShopDetailPageView.getUiHandler(owner.view).post(new AddToCartErrorRunnable(this, ex));
		}
	}
}
