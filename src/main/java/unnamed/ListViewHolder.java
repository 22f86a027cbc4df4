package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.view.MListView;

/**
 * Holds a row's child views so that ListAdapter can bind recycled rows without looking them up
 * again.
 */
public final class ListViewHolder
{
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView detail;
	TextView badge;
	ImageView badgeIcon;
	TextView extra;
	
	ListViewHolder(MListView listView) {
	}
}
