/*
 * Adapter that shows list items as rows with an icon, title and detail line, reusing row views
 * through a holder kept in each view's tag. The items field is package-visible, so ListUpdater can
 * swap in a new list before calling notifyDataSetChanged. Each bound row gets a click listener
 * that launches that item's action.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.MListView;

import java.util.List;

public final class ListAdapter extends BaseListAdapter
{
	private BaseActivity activity;
	private LayoutInflater inflater;
	final MListView listView;
	/**
	 * getCount and getItem read this field, so replacing it changes what the list shows after the
	 * next notify.
	 */
	List items;

	public ListAdapter(MListView listView, BaseActivity activity, ListScrollState pageData,
			List items) {
		super(activity, pageData, items);
		this.listView = listView;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.items = items;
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
		// Row ids are simply positions, so they change when items are inserted or reordered.
		return position;
	}

	@Override
	protected final View getItemView(int position, View convertView, ViewGroup parent)
	{
		final ListItemInfo item = (ListItemInfo) items.get(position);
		ListViewHolder holder;
		// A new row is inflated and its child views are looked up once; a recycled row reuses the
		// holder from its tag, which avoids repeated findViewById calls.
		if (convertView == null)
		{
			holder = new ListViewHolder(listView);
			convertView = inflater.inflate(R.layout.listitem, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.listitem_icon);
			holder.title = (TextView) convertView
					.findViewById(R.id.listitem_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.listitem_subtitle);
			holder.detail = (TextView) convertView
					.findViewById(R.id.listitem_detail);
			holder.badge = (TextView) convertView
					.findViewById(R.id.accessory_badge);
			holder.badgeIcon = (ImageView) convertView
					.findViewById(R.id.accessory_badgeIcon);
			holder.extra = (TextView) convertView
					.findViewById(R.id.extra_content);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ListViewHolder) convertView.getTag();
		}

		// The first image URL decides the icon, and an empty string hides it; images must hold at
		// least one entry or get(0) throws.
		if (!((String) item.images.get(0)).equals(""))
		{
			holder.icon.setVisibility(View.VISIBLE);
			// The icon is requested 95 dp square, converted to pixels by BitmapUtils, and the
			// default image serves as a placeholder.
			int imagesize = BitmapUtils.dipToPx(activity, 95.0F);
			activity.imageLoader.displayImageWithPlaceholder(
					activity,
					ApiClient.getImageUrl(activity, (String) item.images.get(0),
							imagesize, imagesize), holder.icon, activity.defaultImage,imagesize, imagesize,null,0);
		}
		else
		{
			holder.icon.setVisibility(View.GONE);
		}

		// The title is rendered as HTML markup; an empty title hides the view, and a null title
		// would throw.
		if (!item.title.equals(""))
		{
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(Html.fromHtml(item.title));
		}
		else
		{
			holder.title.setVisibility(View.GONE);
		}

		// The detail line is optional and is shown only when the item has one.
		if (item.detail != null)
		{
			holder.detail.setVisibility(View.VISIBLE);
			holder.detail.setText(item.detail.getText());
		}
		else
		{
			holder.detail.setVisibility(View.GONE);
		}

		// These views are always hidden for this layout, which also clears any visibility left
		// over in a recycled row.
		holder.subtitle.setVisibility(View.GONE);
		holder.badge.setVisibility(View.GONE);
		holder.badgeIcon.setVisibility(View.GONE);
		holder.extra.setVisibility(View.GONE);

		// A fresh listener is set on every bind, so a recycled row launches the item now at its
		// position.
		convertView.setOnClickListener(new ListItemClickListener(this, item));

		return convertView;
	}
}
