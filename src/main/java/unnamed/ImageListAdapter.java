/*
 * List adapter for the image viewer's panel, backed by ActionItem entries. Each row is a
 * viewer_panelitem view, and its icon and label views are cached in a PanelItemHolder tag. The
 * item's type chooses the icon, text and click handler: type 100 goes home, and type 105 opens the
 * image viewer.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.ImageViewerActivity;
import cn.ralrotra.client3473680.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {
	final ImageViewerActivity activity;

	Context context;

	private ArrayList items;

	private LayoutInflater inflater;

	public ImageListAdapter(ImageViewerActivity activity, Context context,
			ArrayList panelItems) {
		this.activity = activity;
		this.context = context;
		items = panelItems;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The position doubles as the id, so an item's id changes if the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PanelItemHolder holder;
		// A recycled view is reused only when its tag is a PanelItemHolder; otherwise a fresh row
		// is inflated and tagged.
		if ((convertView == null)
				|| (convertView.getTag() == null)
				|| (!(convertView.getTag() instanceof PanelItemHolder))) {
			holder = new PanelItemHolder(this);
			convertView = inflater.inflate(R.layout.viewer_panelitem, null);
			holder.icon = ((ImageView) convertView.findViewById(R.id.icon));
			holder.name = ((TextView) convertView.findViewById(R.id.name));
			convertView.setTag(holder);
		} else {
			holder = (PanelItemHolder) convertView.getTag();
		}

		// For types other than 100 and 105 the row is left as inflated or recycled, so a reused
		// row keeps its previous icon, text and listener.
		switch (((ActionItem) items.get(position)).type) {
		case 100:
			holder.icon
					.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.menu_new_home_bk));
			holder.name.setText(activity.getResources().getString(
					R.string.menu_home));
			convertView.setOnClickListener(new HomeIntentListener(this));
			break;
		case 105:
			holder.icon
					.setBackgroundDrawable(activity.getResources().getDrawable(
							R.drawable.menu_viewer_bk));
			holder.name.setText(activity.getResources().getString(
					R.string.str_img_viewer));
			convertView.setOnClickListener(new ImageItemClickListener(this));
		}

		return convertView;
	}
}
