/*
 * On click opens the promotions of one shop group. It reads the group's activity list and coupon
 * list from the cart view's maps through the adapter at click time, so it sees their current
 * contents.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class OrderCartDetailClickListener implements android.view.View.OnClickListener{
    /**
     * 优惠活动执行的操作
     */
    private OrderCartAdapter adapter;
    private OrderCartGroup item;

    OrderCartDetailClickListener(OrderCartAdapter adapter,
                                 OrderCartGroup item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        WeShopOrderCartView.showPromotions(this.adapter.cartView, this.item.groupId,
                (List) this.adapter.cartView.activityMap
                        .get(Integer.valueOf(this.item.groupId)),
                (ArrayList) this.adapter.cartView.couponMap
                        .get(Integer.valueOf(this.item.groupId)));
    }
}
