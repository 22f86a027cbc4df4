/*
 * Lists CouponItem entries for the order submit view, one line of text each, using the
 * cartsumrmtitem layout. A recycled row reuses the holder kept in its tag. The text of each line
 * is chosen by the coupon's type, and unlike the cart summary adapter every type gets some text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class OrderSubmitSummaryAdapter extends BaseAdapter {
    /**
     * adapter 列表加载绑定
     */
    private WeShopOrderSubmitView view;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;

    public OrderSubmitSummaryAdapter(WeShopOrderSubmitView weShopOrderSubmitView,
                                     Context cont, ArrayList itemsList) {
        this.view = weShopOrderSubmitView;
        this.items = itemsList;
        this.context = cont;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderSubmitSummaryHolder holder;
        View view;

        // Every element must be a CouponItem, because each entry is cast on bind.
        CouponItem item = (CouponItem) this.items.get(position);

        if (convertView == null) {
            holder = new OrderSubmitSummaryHolder(this.view);
            view = inflater.inflate(R.layout.cartsumrmtitem, null);
            holder.text = (TextView) view.findViewById(R.id.txtTxtItem1);
            view.setTag(holder);
        } else {
            holder = (OrderSubmitSummaryHolder) convertView.getTag();
            view = convertView;
        }

        // The text view is looked up again on each bind, recycled views included.
        holder.text = (TextView) view.findViewById(R.id.txtTxtItem1);
        // Type 1 formats condition and reward, type 3 only the reward, and type 0 a fixed text.
        // Any other type shows the coupon's title.
        if (item.type == 1) {
            // The threshold amount is the first format argument and the value amount the second.
            holder.text.setText(String.format(this.view.getResources().getString(R.string.fulldec), item.threshold.amount, item.value.amount));
        } else if (item.type == 3) {
            holder.text.setText(String.format(this.view.getResources().getString(R.string.freeshp), item.value.amount));
        } else if (item.type == 0) {
            holder.text.setText(this.context.getResources().getString(R.string.seconddisnone));
        } else {
            // Because this branch always sets text, a recycled row never keeps the previous
            // coupon's line.
            holder.text.setText(item.title);
        }
        return view;
    }

}
