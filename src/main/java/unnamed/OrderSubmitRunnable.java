/*
 * Submits an order on a background thread started by the submit click listener. It gathers the
 * item, count, comment, receiver, order identity, delivery choice, coupon and extra parameters
 * from the order-submit view and sends them as a query string. The loading dialog is dismissed
 * once a reply or an exception arrives. On success it opens either the pay screen or a
 * purchase-done screen, both for a result with request code 60234. On a failed status or an
 * exception it posts a message to the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.WeShopPayActivity;
import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class OrderSubmitRunnable implements Runnable {

	final OrderSubmitClickListener owner;

	OrderSubmitRunnable(OrderSubmitClickListener listener) {
		owner = listener;
	}


	@Override
	public final void run() {
		try {
			if (!WeShopOrderSubmitView.getCommentInput(owner.orderView).getText().equals("")) {
				String comment = WeShopOrderSubmitView.getCommentInput(owner.orderView).getText().toString();
				WeShopOrderSubmitView.setBuyComment(owner.orderView, comment);
			}
			// A coupon id of -1 means no coupon was chosen. Otherwise the coupon is added to the
			// view's extra submit parameters, which the URL below includes.
			if (WeShopOrderSubmitView.getCouponId(owner.orderView) != -1)
				WeShopOrderSubmitView.appendSubmitParam(owner.orderView, "&couponId=" + WeShopOrderSubmitView.getCouponId(owner.orderView));
			BaseActivity context = WeShopOrderSubmitView.getActivity(owner.orderView);

			int buyCount = WeShopOrderSubmitView.getBuyItem(owner.orderView).buyCount;
			long itemId = WeShopOrderSubmitView.getBuyItem(owner.orderView).itemId;
			long skuId = WeShopOrderSubmitView.getBuyItem(owner.orderView).skuId;
			String buyComment = WeShopOrderSubmitView.getBuyComment(owner.orderView);
			long receiverId = WeShopOrderSubmitView.getReceiverId(owner.orderView);
			String orderIdentity = WeShopOrderSubmitView.getOrderInfo(owner.orderView).orderIdentity;
			String deliver = WeShopOrderSubmitView.getDeliver(owner.orderView);


			// Only the comment is URL-encoded. The other values are numbers or are inserted
			// exactly as stored.
			String url = UrlHelper.getBaseUrl(context, "") + "/weshop/order/WsOrderSubmit." + UrlHelper.extension
					+ "?BuyCount=" + buyCount + "&ItemId="
					+ itemId + "&SkuId=" + skuId + "&BuyComment="
					+ URLEncoder.encode(buyComment) + "&ReceiverId=" + receiverId + "&OrderIdentity="
					+ orderIdentity + "&deliver=" + deliver + WeShopOrderSubmitView.getSubmitParams(owner.orderView) + UrlHelper.getCommonParams(context);

			OrderSubmitResponse orderSubmitResponse = new OrderSubmitResponse(HttpClient.request(context, url, 0, true, false));
			WeShopOrderSubmitView.getLoadingDialog(owner.orderView).dismiss();
			if (orderSubmitResponse.status.success) {
				// needPay decides between two screens: the pay screen, which gets the trade id and
				// pay types, and a done screen flagged with buyok.
				if (orderSubmitResponse.needPay) {
					Intent intent = new Intent(WeShopOrderSubmitView.getActivity(owner.orderView),
							WeShopPayActivity.class);

					// Both branches read the first seller, so the order info must list at least
					// one. The pay screen gets its payee uid and the done screen its seller uid.
					intent.putExtra("toUID", ((SellerInfo) WeShopOrderSubmitView.getOrderInfo(owner.orderView).sellers.get(0)).payeeUid);
					intent.putExtra("TID", orderSubmitResponse.tradeId);
					intent.putExtra("PayTypeList", orderSubmitResponse.payTypes);
					WeShopOrderSubmitView.getActivity(owner.orderView).startActivityForResult(intent, 60234);
				} else {
					Intent intent = new Intent(WeShopOrderSubmitView.getActivity(owner.orderView), BaseActivity.class);

					ActionItem actionItem = new ActionItem();
					actionItem.type = 200003;
					intent.putExtra("buyok", true);
					intent.putExtra("toUID", ((SellerInfo) WeShopOrderSubmitView.getOrderInfo(owner.orderView).sellers.get(0)).sellerUid);
					intent.putExtra("ActionItem", actionItem);
					WeShopOrderSubmitView.getActivity(owner.orderView).startActivityForResult(intent, 60234);
				}
			} else {
				// The message goes through the view's handler because this code runs off the main
				// thread.
				WeShopOrderSubmitView.getHandler(owner.orderView).post(new OrderSubmitResultRunnable(this, orderSubmitResponse));
			}
		} catch (Exception e) {
			WeShopOrderSubmitView.getLoadingDialog(owner.orderView).dismiss();
			e.printStackTrace();
			// A failed request shows the request failed text the same way as a failed status.
			OrderSubmitResponse failedResponse = new OrderSubmitResponse(new JsonNode(null));
			// The response built from an empty JSON node gets the request-failed string as its
			// status message.
			failedResponse.status.message = WeShopOrderSubmitView.getActivity(owner.orderView).getString(R.string.requestfailed);
			WeShopOrderSubmitView.getHandler(owner.orderView).post(new OrderSubmitResultRunnable(this, failedResponse));
		}
	}
}
