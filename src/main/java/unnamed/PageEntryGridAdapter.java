/*
 * Grid adapter that shows each page entry of a grid view as a square image cell. Tapping a cell is
 * handed to an image click listener built with that entry. The entries come from the grid view's
 * page list, read once in the constructor. The grid view's image size sets both the cell layout
 * and the image URL request.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.component.MyGridImageView;
import cn.ralrotra.client3473680.view.CListGridView;

import java.util.ArrayList;

public final class PageEntryGridAdapter extends BaseAdapter
{
	final CListGridView gridView;
	ArrayList items;
	private BaseActivity activity;
	
	PageEntryGridAdapter(final CListGridView gridView, final BaseActivity activity)
	{
		this.gridView = gridView;
		// Keeps the list the grid view returns, so counts and items come from that object.
		this.items = CListGridView.getPages(gridView);
		this.activity = activity;
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// Row ids are just positions.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		MyGridImageView myGridImageView = null;
		if (convertView == null)
		{
			// A null entry with no view to reuse yields a null view.
			if (this.items.get(position) == null)
			{
				return myGridImageView;
			}
			myGridImageView = new MyGridImageView(activity, true);
			// Width and height are both the image size, so every cell is square.
			myGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getImageSize(this.gridView), CListGridView.getImageSize(this.gridView)));
			myGridImageView.setAdjustViewBounds(false);
			myGridImageView.setScaleType(ImageView.ScaleType.CENTER);
		}
		else
		{
			myGridImageView = (MyGridImageView)convertView;
		}
		final PageEntry item = (PageEntry)this.items.get(position);		
		// The URL is built for the same size as the cell, and the activity's default image is the
		// placeholder.
		this.activity.imageLoader.displayImageWithPlaceholder(this.activity, ApiClient.getImageUrl(activity, item.imageUrl, CListGridView.getImageSize(this.gridView)), myGridImageView, this.activity.defaultImage, CListGridView.getImageSize(this.gridView), 0, null, 0);
		myGridImageView.setClickable(true);
		// A new listener is set on every bind, so a recycled cell opens its current entry and not
		// the one it showed before.
		myGridImageView.setOnClickListener(new ImageClickListener(this, item));
		return myGridImageView;
	}
}
