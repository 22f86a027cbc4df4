package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopMyOrderView;

import java.util.ArrayList;

/**
 * Binds order groups to list rows. It holds the same list the view appends to, so new pages appear
 * after notifyDataSetChanged.
 */
public final class OrderListAdapter extends BaseListAdapter
{
  BaseActivity activity;
  ArrayList orders = new ArrayList();
  private LayoutInflater inflater;
  final WeShopMyOrderView orderView;

  public OrderListAdapter(WeShopMyOrderView paramWeShopMyOrderView, BaseActivity paramBaseActivity, OrderPageData paramOrderPageData, ArrayList paramArrayList)
  {
    super(paramBaseActivity, paramOrderPageData, paramArrayList);
    this.orderView = paramWeShopMyOrderView;
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService("layout_inflater"));
    this.orders = paramArrayList;
  }

  @Override
  public final int getCount()
  {
    return this.orders.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.orders.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The row position doubles as its id.
    return paramInt;
  }

  @Override
  public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    OrderGroup localOrderGroup = (OrderGroup)this.orders.get(paramInt);
    // A null group, a zero count or an empty product list is not bound, and the passed view,
    // possibly null, is returned unchanged.
    if ((localOrderGroup != null) && (localOrderGroup.count > 0) && (localOrderGroup.products != null) && (localOrderGroup.products.size() > 0))
    {
      OrderItemHolder localOrderItemHolder;
      // Rows built here carry their holder as tag, so a recycled row with a tag skips inflation
      // and the view lookups.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localOrderItemHolder = (OrderItemHolder)paramView.getTag();
      }
      else
      {
        localOrderItemHolder = new OrderItemHolder(this.orderView);
        paramView = this.inflater.inflate(R.layout.order_list_item, null);
        localOrderItemHolder.titleView = ((TextView)paramView.findViewById(R.id.order_row_title));
        localOrderItemHolder.imageView = ((ImageView)paramView.findViewById(R.id.order_row_image));
        localOrderItemHolder.subtitleView = ((TextView)paramView.findViewById(R.id.order_row_subtitle));
        localOrderItemHolder.nameView = ((TextView)paramView.findViewById(R.id.order_row_product));
        localOrderItemHolder.priceView = ((TextView)paramView.findViewById(R.id.order_row_price));
        localOrderItemHolder.countView = ((TextView)paramView.findViewById(R.id.order_row_count));
        localOrderItemHolder.firstButton = ((TextView)paramView.findViewById(R.id.order_row_action1));
        localOrderItemHolder.secondButton = ((TextView)paramView.findViewById(R.id.order_row_action2));
        paramView.setTag(localOrderItemHolder);
      }
      localOrderItemHolder.titleView.setText(localOrderGroup.title);
      // The image and the name come from the first product only.
      this.activity.imageLoader.displayImage(this.activity, ApiClient.getImageUrl(this.activity, ((OrderProduct)localOrderGroup.products.get(0)).imageUrl, 0, 0), localOrderItemHolder.imageView, 0, 0, null, 0);
      localOrderItemHolder.subtitleView.setText(localOrderGroup.subtitle);
      localOrderItemHolder.nameView.setText(((OrderProduct)localOrderGroup.products.get(0)).name);
      localOrderItemHolder.priceView.setText(localOrderGroup.price.getText());
      // The "#" in the resource string is replaced by the product count, so three products put "3"
      // in its place.
      localOrderItemHolder.countView.setText(this.activity.getString(R.string.order_goods_count).replace("#", String.valueOf(localOrderGroup.products.size())));
      // Visibility is set on both branches because a recycled row keeps whatever state its
      // previous group left.
      if ((localOrderGroup.actions != null) && (localOrderGroup.actions.size() > 0))
      {
        localOrderItemHolder.firstButton.setVisibility(0);
        localOrderItemHolder.firstButton.setText(((ActionItem)localOrderGroup.actions.get(0)).title);
        // Listeners are replaced on each bind so a recycled row acts on its current group.
        localOrderItemHolder.firstButton.setOnClickListener(new FirstActionClickListener(this, localOrderGroup));
      }
      else
      {
        localOrderItemHolder.firstButton.setVisibility(8);
      }
      if ((localOrderGroup.actions != null) && (localOrderGroup.actions.size() >= 2))
      {
        localOrderItemHolder.secondButton.setVisibility(0);
        localOrderItemHolder.secondButton.setText(((ActionItem)localOrderGroup.actions.get(1)).title);
        localOrderItemHolder.secondButton.setOnClickListener(new SecondActionClickListener(this, localOrderGroup));
      }
      else
      {
        localOrderItemHolder.secondButton.setVisibility(8);
      }
      paramView.setOnClickListener(new OrderItemClickListener(this, localOrderGroup));
    }
    return paramView;
  }
}
