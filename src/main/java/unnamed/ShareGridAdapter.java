/*
 * Backs the grid of share targets: each ShareItem in the list supplies the icon resource and label
 * for one getquanitem row. Rows are recycled through a ShareViewHolder kept in each view's tag, so
 * the findViewById lookups run only when a new row is inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.ShareActivity;

import java.util.List;

public final class ShareGridAdapter extends BaseAdapter {
	private List items;
	private LayoutInflater inflater;
	private ShareActivity activity;
	private Context context;

	public ShareGridAdapter(ShareActivity activity, Context context, List items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int index) {
		return this.items.get(index);
	}

	public final long getItemId(int index) {
		// The position serves as the id, so ids follow positions rather than items.
		return index;
	}

	public final View getView(int index, View convertView, ViewGroup parent) {
		ShareViewHolder holder;
		if (convertView == null) {
			holder = new ShareViewHolder(this.activity);
			// Inflated with a null parent, so the layout params from the XML root are not applied.
			convertView = this.inflater.inflate(R.layout.getquanitem, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.getquanitem_imageview);
			holder.label = (TextView) convertView
					.findViewById(R.id.getquanitem_textview);
			convertView.setTag(holder);
		} else {
			holder = (ShareViewHolder) convertView.getTag();
		}
		// Icon and label are set again on every call, recycled rows included, so a reused row
		// never shows the previous item.
		holder.icon.setImageResource(((ShareItem) this.items.get(index)).iconRes);
		holder.label.setText(((ShareItem) this.items.get(index)).label);
		return convertView;
	}
}
