/*
 * Binds order groups to list rows. Each row shows the group's title, subtitle, price and product
 * count, the first product's image and name, and up to two action buttons whose listeners carry
 * the group. Rows are recycled through an OrderItemHolder stored as the view's tag.
 * OrderListUpdater reassigns the orders list when later pages arrive.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseListAdapter
{
  BaseActivity activity;
  /**
   * Replaced in the constructor by the list passed in, so groups the owning view adds to that list
   * appear here after notifyDataSetChanged.
   */
  ArrayList orders = new ArrayList();
  private LayoutInflater inflater;
  final WeShopMyOrderView orderView;

  public OrderListAdapter(WeShopMyOrderView orderView, BaseActivity activity, ListScrollState pageData, ArrayList orders)
  {
    super(activity, pageData, orders);
    this.orderView = orderView;
    this.activity = activity;
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
    this.orders = orders;
  }

  @Override
  public final int getCount()
  {
    return this.orders.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.orders.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the id, so ids are not stable when the list changes.
    return position;
  }

  @Override
  public final View getItemView(int position, View convertView, ViewGroup parent)
  {
    OrderGroup group = (OrderGroup)this.orders.get(position);
    // A group is rendered only when it has a positive count and at least one product; otherwise
    // convertView is returned unchanged.
    if ((group != null) && (group.count > 0) && (group.products != null) && (group.products.size() > 0))
    {
      OrderItemHolder holder;
      // A recycled row is reused only if it carries a holder tag. Otherwise a new row is inflated
      // and its views are looked up once and stored in the holder.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (OrderItemHolder)convertView.getTag();
      }
      else
      {
        holder = new OrderItemHolder(this.orderView);
        convertView = this.inflater.inflate(R.layout.order_list_item, null);
        holder.titleView = ((TextView)convertView.findViewById(R.id.order_row_title));
        holder.imageView = ((ImageView)convertView.findViewById(R.id.order_row_image));
        holder.subtitleView = ((TextView)convertView.findViewById(R.id.order_row_subtitle));
        holder.nameView = ((TextView)convertView.findViewById(R.id.order_row_product));
        holder.priceView = ((TextView)convertView.findViewById(R.id.order_row_price));
        holder.countView = ((TextView)convertView.findViewById(R.id.order_row_count));
        holder.firstButton = ((TextView)convertView.findViewById(R.id.order_row_action1));
        holder.secondButton = ((TextView)convertView.findViewById(R.id.order_row_action2));
        convertView.setTag(holder);
      }
      holder.titleView.setText(group.title);
      this.activity.imageLoader.displayImage(this.activity, ApiClient.getImageUrl(this.activity, ((OrderProduct)group.products.get(0)).imageUrl, 0, 0), holder.imageView, 0, 0, null, 0);
      holder.subtitleView.setText(group.subtitle);
      holder.nameView.setText(((OrderProduct)group.products.get(0)).name);
      holder.priceView.setText(group.price.getText());
      // The localized count text has "#" replaced by the number of products; for example, three
      // products put "3" in place of "#".
      holder.countView.setText(this.activity.getString(R.string.order_goods_count).replace("#", String.valueOf(group.products.size())));
      // The first button shows when at least one action exists, the second when at least two do.
      // Setting GONE matters because a recycled row keeps the visibility left by the group it
      // showed before.
      if ((group.actions != null) && (group.actions.size() > 0))
      {
        holder.firstButton.setVisibility(View.VISIBLE);
        holder.firstButton.setText(((ActionItem)group.actions.get(0)).title);
        holder.firstButton.setOnClickListener(new FirstActionClickListener(this, group));
      }
      else
      {
        holder.firstButton.setVisibility(View.GONE);
      }
      if ((group.actions != null) && (group.actions.size() >= 2))
      {
        holder.secondButton.setVisibility(View.VISIBLE);
        holder.secondButton.setText(((ActionItem)group.actions.get(1)).title);
        holder.secondButton.setOnClickListener(new SecondActionClickListener(this, group));
      }
      else
      {
        holder.secondButton.setVisibility(View.GONE);
      }
      // Listeners are attached anew on every bind, so a recycled row always acts on the group it
      // currently shows.
      convertView.setOnClickListener(new OrderItemClickListener(this, group));
    }
    return convertView;
  }
}
