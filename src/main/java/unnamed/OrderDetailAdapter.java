/*
 * Feeds an order's line items to a list view, with each position mapped to an entry of
 * orderDetail.items. An OrderProduct with a detail is drawn as a product row with image, shop
 * nickname, name, description, price, quantity and up to two action buttons. An OrderProduct
 * without a detail is drawn as the order summary from the order's charges and totals. getView
 * reuses a holder from convertView's tag when there is one, and otherwise inflates the matching
 * layout and looks up its views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter {
    /**
     * Supplies the image loader, strings and colors for every row.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    private OrderDetailResult orderDetail;

    public OrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity activity, OrderDetailResult orderDetail) {
        this.activity = activity;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this returns the
        // activity's LayoutInflater.
        this.inflater = ((LayoutInflater) activity.getSystemService("layout_inflater"));
        this.orderDetail = orderDetail;
    }

    @Override
    public final int getCount() {
        // The count comes straight from items, so it covers product rows and summary rows alike.
        return this.orderDetail.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.orderDetail.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if items changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final OrderProduct product = (OrderProduct) this.orderDetail.items.get(position);
        if (product != null) {
            if (product.detail != null) {
                final OrderProductViewHolder holder;
                // A new holder is made only when there is no view to reuse or the view carries no
                // tag; otherwise the tag is taken as this row's holder.
                if ((convertView == null) || (convertView.getTag() == null)) {
                    holder = new OrderProductViewHolder(this);
                    convertView = this.inflater.inflate(R.layout.orderdetailproductcommentview, null);
                    holder.image = ((ImageView) convertView.findViewById(R.id.image));
                    holder.shopNickName = ((TextView) convertView.findViewById(R.id.shopNickName));
                    holder.name = ((TextView) convertView.findViewById(R.id.nameView));
                    holder.description = ((TextView) convertView.findViewById(R.id.descView));
                    holder.price = ((TextView) convertView.findViewById(R.id.priceView));
                    holder.quantity = ((TextView) convertView.findViewById(R.id.numView));
                    holder.firstAction = ((TextView) convertView.findViewById(R.id.orderTrade));
                    holder.secondAction = ((TextView) convertView.findViewById(R.id.orderStatus));
                } else {
                    holder = (OrderProductViewHolder) convertView.getTag();
                }
                // The image URL goes through ApiClient.getImageUrl before the activity's image
                // loader shows it in the holder's image view.
                this.activity.imageLoader.displayImage(this.activity, ApiClient.getImageUrl(this.activity, product.imageUrl, 0), holder.image, 0, 0, null, 0);
                // The nickname is shown (0 is View.VISIBLE) only when it is non-null and
                // non-empty; otherwise it is hidden with 8, View.GONE, so it takes no space.
                if ((product.shopNickName != null) && (!product.shopNickName.equals(""))) {
                    holder.shopNickName.setVisibility(0);
                    holder.shopNickName.setText(product.shopNickName);
                } else {
                    holder.shopNickName.setVisibility(8);
                }
                holder.name.setText(product.name);
                holder.description.setText(product.description);
                // The price text comes ready-made from product.price.getText() rather than being
                // formatted here.
                holder.price.setText(product.price.getText());
                // The quantity text is the numString resource with the count appended; for
                // example, a count of 3 adds "3" after it.
                holder.quantity.setText(this.activity.getString(R.string.numString) + product.quantity);
                if (product.actions != null) {
                    // Only the first two actions get buttons. A missing or null entry hides its
                    // button, and a null list hides both.
                    if ((product.actions.size() > 0) && (product.actions.get(0) != null)) {
                        holder.firstAction.setVisibility(0);
                        holder.firstAction.setText(((ActionItem) product.actions.get(0)).title);
                        // actions 244 and 245 get the highlighted style
                        if ((((ActionItem) product.actions.get(0)).type == 244) || (((ActionItem) product.actions.get(0)).type == 245)) {
                            holder.firstAction.setBackgroundResource(R.drawable.border_button2);
                            holder.firstAction.setTextColor(this.activity.getResources().getColor(R.color.shop_two_color_one));
                        } else {
                            holder.firstAction.setBackgroundResource(R.drawable.border_setting_title);
                            // -1 is 0xFFFFFFFF, opaque white, for the non-highlighted style.
                            holder.firstAction.setTextColor(-1);
                        }
                        // A new listener bound to this product is set on every bind, so a reused
                        // view never keeps the previous product's handler.
                        holder.firstAction.setOnClickListener(new ProductFirstActionListener(this, product));
                    } else {
                        holder.firstAction.setVisibility(8);
                    }
                    if ((product.actions.size() > 1) && (product.actions.get(1) != null)) {
                        holder.secondAction.setVisibility(0);
                        holder.secondAction.setText(((ActionItem) product.actions.get(1)).title);
                        // The second button follows the same style rule as the first.
                        if ((((ActionItem) product.actions.get(1)).type == 244) || (((ActionItem) product.actions.get(1)).type == 245)) {
                            holder.secondAction.setBackgroundResource(R.drawable.border_button2);
                            holder.secondAction.setTextColor(this.activity.getResources().getColor(R.color.shop_two_color_one));
                        } else {
                            holder.secondAction.setBackgroundResource(R.drawable.border_setting_title);
                            holder.secondAction.setTextColor(-1);
                        }
                        holder.secondAction.setOnClickListener(new ProductSecondActionListener(this, product));
                    } else {
                        holder.secondAction.setVisibility(8);
                    }
                } else {
                    holder.firstAction.setVisibility(8);
                    holder.secondAction.setVisibility(8);
                }
                // The whole row also gets a click listener for its product, set again on each
                // bind.
                convertView.setOnClickListener(new ProductClickListener(this, product));
            } else {
                // a row without product detail shows the order summary
                final OrderSummaryViewHolder holder;
                if ((convertView == null) || (convertView.getTag() == null)) {
                    holder = new OrderSummaryViewHolder(this);
                    convertView = this.inflater.inflate(R.layout.orderdetailordersummary, null);

                    holder.productPrice = ((TextView) convertView.findViewById(R.id.productPriceView));
                    holder.tax = ((TextView) convertView.findViewById(R.id.taxView));
                    holder.shipping = ((TextView) convertView.findViewById(R.id.shippingView));
                    holder.totalPrice = ((TextView) convertView.findViewById(R.id.totalPriceView));
                    holder.price = ((TextView) convertView.findViewById(R.id.priceView));
                } else {
                    holder = (OrderSummaryViewHolder) convertView.getTag();
                }
                // Every summary row reads the same order-level charges and totals, whatever its
                // position.
                holder.productPrice.setText(this.orderDetail.charges.productPrice);
                holder.tax.setText(this.orderDetail.charges.tax);
                holder.shipping.setText(this.orderDetail.charges.shipping);
                holder.totalPrice.setText(this.orderDetail.totals.totalPrice);
                holder.price.setText(this.orderDetail.totals.price);
            }
        }
        return convertView;
    }
}
