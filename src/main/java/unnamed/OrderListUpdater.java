/*
 * Runs on the order view's handler after a page of orders loads. It hides the loading view and
 * appends the page's groups to the view's order list. For later pages it refreshes the existing
 * adapter; for the first page it creates an adapter and attaches it to the list view. The loading
 * flag is cleared in every case, including an empty page, which leaves the list untouched.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListUpdater
  implements Runnable
{
  private WeShopMyOrderView orderView;

  public OrderListUpdater(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.getLoadingView(this.orderView).setVisibility(View.GONE);
    if (WeShopMyOrderView.getOrderResult(this.orderView).orderGroups.size() > 0)
    {
      for (OrderGroup group : (ArrayList<OrderGroup>)WeShopMyOrderView.getOrderResult(this.orderView).orderGroups)
      {
        WeShopMyOrderView.getOrders(this.orderView).add(group);
      }
      // Later pages reuse the existing adapter, the first page creates it
      if (WeShopMyOrderView.getPage(this.orderView) > 1)
      {
        // The list is reassigned before notifying, so the adapter reads the view's current order
        // list.
        WeShopMyOrderView.getAdapter(this.orderView).orders = WeShopMyOrderView.getOrders(this.orderView);
        WeShopMyOrderView.getAdapter(this.orderView).notifyDataSetChanged();
      }
      else
      {
        WeShopMyOrderView.setAdapter(this.orderView, new OrderListAdapter(this.orderView, WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getPageData(this.orderView), WeShopMyOrderView.getOrders(this.orderView)));
        WeShopMyOrderView.getListView(this.orderView).setAdapter(WeShopMyOrderView.getAdapter(this.orderView));
      }
    }
    WeShopMyOrderView.setLoading(this.orderView, false);
  }
}
