/*
 * Shows a list of PageEntry objects as rows, each with an icon and a title. For each position,
 * getView reuses the recycled row or inflates a new one. It then works out one pixel size and asks
 * the activity's image loader to fetch the entry's image URL, sized to that value, into the icon
 * while the activity's default image shows as a placeholder. Finally it sets the row's title.
 */
package unnamed;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.CListFullView;

/**
 * Rows of a full list's page entries: image and title.
 */
public final class PageAdapter extends BaseAdapter {
	ArrayList entries;
	private BaseActivity activity;

	public PageAdapter(CListFullView view, BaseActivity activity, ActionItem pageItem, ArrayList entries) {
		this.activity = activity;
		this.entries = entries;
	}

	public final int getCount() {
		return entries.size();
	}

	public final Object getItem(int position) {
		return entries.get(position);
	}

	public final long getItemId(int position) {
		// The row id is just the position, so ids change whenever entries are inserted or removed.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// The cast requires every element of entries to be a PageEntry.
		PageEntry entry = (PageEntry) entries.get(position);
		if (convertView == null) {
			// A non-null convertView is a row inflated here earlier, so it already holds the icon
			// and title views looked up below.
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem, null);
		}
		// The same value serves as the requested width and height and as the display size, so each
		// icon is asked for and shown as a square.
		int size = BitmapUtils.dipToPx(activity, 64.0F);
		activity.imageLoader.displayImageWithPlaceholder(activity, ApiClient.getImageUrl(activity, entry.imageUrl, size, size), (ImageView) convertView.findViewById(R.id.listitem_icon), activity.defaultImage, size, size, null, 0);
		((TextView) convertView.findViewById(R.id.listitem_title)).setText(entry.title);
		return convertView;
	}
}
