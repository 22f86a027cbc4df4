/*
 * Applies a price response to the order submit view. On success it stores the response and
 * replaces the freight and the extra fee in the running total. After each change it rewrites the
 * total text as the prefix followed by two decimals. On failure it shows the response's status
 * message instead.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

final class OrderSubmitPriceUpdater implements Runnable {
    private PriceRefreshRunnable parent;
    private PriceResponse response;

    OrderSubmitPriceUpdater(PriceRefreshRunnable parent,PriceResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public final void run() {
        if (response.status.success) {
            WeShopOrderSubmitView.setPriceResponse(parent.owner.orderView,response);
            // Freight is applied only when count is above zero and the option has a non-empty
            // price.
            if (response.freight.count > 0 && response.freight.option != null
                    && response.freight.option.price != null && !response.freight.option.price.equals("")) {
                // 先从总价中扣除旧值，更新后再加回新值
                WeShopOrderSubmitView.subtractFromTotal(parent.owner.orderView,WeShopOrderSubmitView.getFreight(parent.owner.orderView));
                // For example, a total of 100 with old freight 10 and a new price of "12.5"
                // becomes 90, then 102.5, and shows as the prefix followed by 102.50.
                WeShopOrderSubmitView.setFreight(parent.owner.orderView,Double.parseDouble(response.freight.option.price));
                WeShopOrderSubmitView.addToTotal(parent.owner.orderView,WeShopOrderSubmitView.getFreight(parent.owner.orderView));
                WeShopOrderSubmitView.getTotalPriceText(parent.owner.orderView).setText(WeShopOrderSubmitView.getPricePrefix(parent.owner.orderView) + String.format("%.2f",WeShopOrderSubmitView.getTotalPrice(parent.owner.orderView)));
            }
            // The extra fee follows the same subtract, store and add steps, but it is checked only
            // for a non-null fee and option and a non-empty price.
            if (response.extraFee != null && response.extraFee.option != null
                    && !response.extraFee.option.price.equals("")) {
                WeShopOrderSubmitView.subtractFromTotal(parent.owner.orderView,WeShopOrderSubmitView.getExtraFee(parent.owner.orderView));
                WeShopOrderSubmitView.setExtraFee(parent.owner.orderView,Double.parseDouble(response.extraFee.option.price));
                WeShopOrderSubmitView.addToTotal(parent.owner.orderView,WeShopOrderSubmitView.getExtraFee(parent.owner.orderView));
                WeShopOrderSubmitView.getTotalPriceText(parent.owner.orderView).setText(WeShopOrderSubmitView.getPricePrefix(parent.owner.orderView) + String.format("%.2f",WeShopOrderSubmitView.getTotalPrice(parent.owner.orderView)));
            }
        } else {
            WeShopOrderSubmitView.showMessage(parent.owner.orderView,WeShopOrderSubmitView.getActivity(parent.owner.orderView), response.status.message);
        }
    }
}
