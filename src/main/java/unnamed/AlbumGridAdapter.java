/*
 * Feeds a grid of album thumbnails from the image list held by a WeShopAlbumView, reading that
 * list again through static accessors on every call, so after notifyDataSetChanged the grid
 * follows the view's current list. Each cell keeps its ImageView in the view tag and loads a
 * thumbnail for items of type 1. Each cell also gets an AlbumItemRemoveListener bound to its
 * position, so tapping a cell removes that item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopAlbumView;

public final class AlbumGridAdapter extends BaseAdapter
{
    public AlbumGridAdapter(WeShopAlbumView albumView)
    {
        this.albumView = albumView;
    }
    
    final WeShopAlbumView albumView;

    @Override
    public final Object getItem(int position)
    {
        return WeShopAlbumView.getImageItems(albumView).get(position);
    }

    @Override
    public final int getCount()
    {
        // The last entry of the list is never shown as a cell: a list of 4 entries gives 3 cells.
        return WeShopAlbumView.getImageItems(albumView).size() - 1;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position,
        View convertView,
        ViewGroup parent)
    {
        AlbumItem data = WeShopAlbumView.getImageItems(albumView).get(position);
        
        if(data != null)
        {
            ImageView imageView = null;
            
            if(convertView != null && convertView.getTag() != null)
            {
                imageView = (ImageView)convertView.getTag();
            }
            else
            {
                convertView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(
                        R.layout.activity_albumgridview_item, null);
                imageView = (ImageView)convertView.findViewById(R.id.albumviewImageView);
                convertView.setTag(imageView);
            }
            
            if(data.type == 1)
            {
                WeShopAlbumView.getActivity(albumView).imageLoader.displayImageWithPlaceholder(
                    WeShopAlbumView.getActivity(albumView),
                    data.path + "",
                    imageView,
                    null,
                    0,
                    0,
                    null,
                    5);
            }
            
            // The listener captures the position when the cell is bound, so after a removal the
            // grid must be refreshed to rebind listeners to the shifted positions.
            convertView.setOnClickListener(new AlbumItemRemoveListener(this, position));
        }
        
        return convertView;
    }
}
