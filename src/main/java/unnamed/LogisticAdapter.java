/*
 * List adapter that shows LogisticItem entries in logistic_tplblock rows. Each row's views are
 * kept in a LogisticViewHolder stored as the row's tag, so a reused row skips findViewById. Row 0
 * gets a highlighted background and white text, and every other row gets the normal background and
 * dark grey text. LogisticRefreshTask fills each item's day label beforehand. An empty label hides
 * the day view, so only the first entry of each date shows it.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopLogisticView;

import java.util.List;

/**
 * 物流信息
 */
public final class LogisticAdapter extends BaseAdapter {

    private WeShopLogisticView logisticView;

    private BaseActivity activity;

    private LayoutInflater inflater;

    /**
     * Raw list whose elements getView casts to LogisticItem.
     */
    private List items;

    public LogisticAdapter(WeShopLogisticView logisticView, BaseActivity activity,
            List logisticInfos) {
        super();
        this.logisticView = logisticView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.items = logisticInfos;
    }

    /**
     * Only swaps the list. The caller must call notifyDataSetChanged, as LogisticRefreshTask does.
     */
    public final void setItems(List logisticInfos) {
        this.items = logisticInfos;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView,
            ViewGroup parent) {
        LogisticViewHolder holder = null;
        // A recycled view without a holder tag is treated like a new one and inflated again.
        if (convertView == null || convertView.getTag() == null) {
            holder = new LogisticViewHolder(this.logisticView);
            convertView = this.inflater
                    .inflate(
                            R.layout.logistic_tplblock,
                            null);
            holder.dayView = (TextView) convertView
                    .findViewById(R.id.logistic_tplblock_day);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.logistic_tplblock_time);
            holder.descView = (TextView) convertView
                    .findViewById(R.id.logistic_tplblock_desc);
            holder.background = (RelativeLayout) convertView
                    .findViewById(R.id.logistic_tplblock_background);
            convertView.setTag(holder);
        } else {
            holder = (LogisticViewHolder) convertView.getTag();
        }
        // Both branches set the background and both text colors, so a recycled row never keeps the
        // style of the position it showed before.
        if (position == 0) {
            holder.background
                    .setBackgroundResource(R.drawable.logistic_item_bg_last);
            holder.timeView.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
            holder.descView.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
        } else {
            holder.background
                    .setBackgroundResource(R.drawable.logistic_item_bg);
            holder.timeView.setTextColor(Color.parseColor("#444649"));
            holder.descView.setTextColor(Color.parseColor("#444649"));
        }
        LogisticItem item = (LogisticItem) this.items.get(position);

        // Visibility is set in both branches for the same reason: a reused row may have had its
        // day view hidden.
        if (item.day.equals("")) {
            holder.dayView.setVisibility(View.GONE);
        } else {
            holder.dayView.setVisibility(View.VISIBLE);
            holder.dayView.setText(item.day);
        }
        // Shows the text between the first space and the last colon, so a value with one space
        // before "10:45:30" shows "10:45". A value with no colon makes lastIndexOf return -1 and
        // substring throw.
        holder.timeView.setText(item.time.substring(
                item.time.indexOf(" ") + 1,
                item.time.lastIndexOf(":")));
        holder.descView.setText(item.desc);
        return convertView;
    }

}
