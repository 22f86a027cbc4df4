/*
 * Binds a list of ListItem objects to rows inflated from R.layout.listitem. Rows are recycled
 * through convertView, so getView sets every part of a row on each call. ImageTextAdapter
 * overrides getView and reuses the items and activity fields kept here.
 */
package unnamed;

import java.util.ArrayList;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;

/**
 * Rows of a full list's items: icon, HTML title, subtitle and summary; a tap runs the item's
 * first action.
 */
public class ListItemAdapter extends BaseAdapter {
	ArrayList items;
	BaseActivity activity;

	/**
	 * Only activity and items are stored; the view and page item arguments are ignored.
	 */
	public ListItemAdapter(android.view.View view, BaseActivity activity, ActionItem pageItem, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ListItem item = (ListItem) items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem, null);
		}
		ImageView icon = (ImageView) convertView.findViewById(R.id.listitem_icon);
		// The icon is asked from the image server at 64dp converted to pixels by
		// BitmapUtils.dipToPx.
		int size = BitmapUtils.dipToPx(activity, 64.0F);
		// An empty image URL hides the icon. Visibility is set on every call, so a recycled row
		// that showed an icon hides it for an item without one.
		icon.setVisibility(item.imageUrl.equals("") ? View.GONE : View.VISIBLE);
		if (!item.imageUrl.equals("")) {
			activity.imageLoader.displayImageWithPlaceholder(activity, ApiClient.getImageUrl(activity, item.imageUrl, size, size), icon, activity.defaultImage, size, size, null, 0);
		}
		((TextView) convertView.findViewById(R.id.listitem_title)).setText(Html.fromHtml(item.title));
		((TextView) convertView.findViewById(R.id.listitem_subtitle)).setText(item.subtitle);
		((TextView) convertView.findViewById(R.id.listitem_detail)).setText(item.summary);
		// Each bind gets a new listener tied to the current item, replacing the one left from the
		// row's previous use.
		convertView.setOnClickListener(new ItemActionListener(activity, item));
		return convertView;
	}
}
