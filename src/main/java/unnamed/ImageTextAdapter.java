/*
 * Lays out each ListItem as a square picture with its HTML title underneath. It uses the items
 * list and activity that ListItemAdapter keeps and replaces only the row layout. A tap on the cell
 * runs the item's first action through ItemActionListener.
 */
package unnamed;

import java.util.ArrayList;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;

/**
 * Grid cells of a list's items: a square picture over its title; a tap runs the item's action.
 */
public final class ImageTextAdapter extends ListItemAdapter {
	private final int size;

	public ImageTextAdapter(BaseActivity activity, ArrayList items, int size) {
		// The parent constructor keeps only activity and items, so the view and page item it takes
		// are passed as null.
		super(null, activity, null, items);
		this.size = size;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItem item = (ListItem) items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.image_item, null);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.image_item_image);
		// Fixing both sides of the layout params keeps the cell square whatever the bitmap's
		// shape, and the same size is asked from the image server.
		image.getLayoutParams().width = size;
		image.getLayoutParams().height = size;
		activity.imageLoader.displayImageWithPlaceholder(activity, ApiClient.getImageUrl(activity, item.imageUrl, size, size), image, activity.defaultImage, size, size, null, 0);
		((TextView) convertView.findViewById(R.id.image_item_text)).setText(Html.fromHtml(item.title));
		convertView.setOnClickListener(new ItemActionListener(activity, item));
		return convertView;
	}
}
