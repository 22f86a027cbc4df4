/*
 * Binds OptionItem rows to the userinfo_main_item layout. Each row gets a title, a menu icon
 * looked up by name from its position, and a click handler chosen by the item's id. Ids 1 to 7
 * each map to one handler class that takes this adapter, and other ids get no click listener here.
 * Every bound row also gets a MenuTouchListener with its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.OptionListActivity;
import cn.ralrotra.client3473680.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
	ArrayList items;
	private LayoutInflater inflater;
	final OptionListActivity activity;

	public OptionListAdapter(OptionListActivity activity,
			Context context, ArrayList items) {
		this.activity = activity;
		this.items = new ArrayList();
		this.items = items;
		this.inflater = ((LayoutInflater) context
				.getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// Returns the item's own id, not its position.
		return ((OptionItem) this.items.get(i)).id;
	}

	@Override
	public final View getView(int i, View rowView, ViewGroup parent) {
		OptionItem item = (OptionItem) this.items.get(i);
		OptionViewHolder vh = null;
		// A null item returns rowView as passed in, with nothing bound.
		if (item != null) {
			// Only a missing tag forces inflation; this adapter has one holder type, so any tagged
			// row is taken to hold an OptionViewHolder.
			if (rowView == null || rowView.getTag() == null) {
				vh = new OptionViewHolder(this);
				rowView = this.inflater.inflate(R.layout.userinfo_main_item,
						null);
				vh.title = ((TextView) rowView.findViewById((R.id.item_title)));
				vh.icon = ((ImageView) rowView.findViewById((R.id.item_image)));
				rowView.setTag(vh);
			} else {
				vh = (OptionViewHolder) rowView.getTag();
			}
			vh.title.setText(item.label);
			// when set, every row after the first skips one icon number
			if (activity.shiftIcons) {
				// For example, position 0 loads icon_menu0, position 1 loads icon_menu2 and
				// position 5 loads icon_menu6; positions above 5 match no case.
				switch (i) {
				case 0:
					vh.icon.setImageResource(BitmapUtils
							.getDrawableId(activity, "icon_menu" + i));
					break;
				case 1:
					vh.icon.setImageResource(BitmapUtils.getDrawableId(activity,
							"icon_menu" + (i + 1)));
					break;
				case 2:
					vh.icon.setImageResource(BitmapUtils.getDrawableId(activity,
							"icon_menu" + (i + 1)));
					break;
				case 3:
					vh.icon.setImageResource(BitmapUtils.getDrawableId(activity,
							"icon_menu" + (i + 1)));
					break;
				case 4:
					vh.icon.setImageResource(BitmapUtils.getDrawableId(activity,
							"icon_menu" + (i + 1)));
					break;
				case 5:
					vh.icon.setImageResource(BitmapUtils.getDrawableId(activity,
							"icon_menu" + (i + 1)));
					break;
				}
			} else {
				// Without shifting, position i loads icon_menu followed by i, so position 3 loads
				// icon_menu3.
				vh.icon.setImageResource(BitmapUtils.getDrawableId(activity, "icon_menu" + i));
			}

			// A fresh handler is attached on each bind, so a recycled row acts for its current
			// item's id.
			switch (item.id) {
			case 1:
				rowView.setOnClickListener(new SettingsButtonListener(this));
				break;
			case 2:
				rowView.setOnClickListener(new UserInfoClickListener(this));
				break;
			case 3:
				rowView.setOnClickListener(new UpdateCheckClickListener(this));
				break;
			case 4:
				rowView.setOnClickListener(new AboutClickListener(this));
				break;
			case 5:
				rowView.setOnClickListener(new ManageAccountHolder(this));
				break;
			case 6:
				rowView.setOnClickListener(new AddressListClickListener(this));
				break;
			case 7:
				rowView.setOnClickListener(new LogoutHolder(this));
				break;
			default:

			}

			// The touch listener receives the position, not the item id.
			rowView.setOnTouchListener(new MenuTouchListener(this, i));

			// Sets the background of the whole list, not of the row, and does so on every bound
			// row.
			activity.listView.setBackgroundResource(R.drawable.st_panel_background);
		}

		return rowView;
	}
}
