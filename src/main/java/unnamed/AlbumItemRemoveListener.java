/*
 * Removes one album entry when its grid cell is tapped. For a type-1 entry it first unchecks every
 * selected photo whose path matches and refreshes the photo picker. It then removes the entry and
 * refreshes the counter and the grid.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3473680.view.WeShopAlbumView;

final class AlbumItemRemoveListener implements OnClickListener
{
    AlbumItemRemoveListener(AlbumGridAdapter adapter,
        int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
    
    private int position = 0;
    private AlbumGridAdapter adapter = null;

    @Override
    public final void onClick(View v)
    {
        if(WeShopAlbumView.getImageItems(adapter.albumView).get(position).type == 1)
        {
            for(int i = 0; i < WeShopAlbumView.getPhotoSelection(adapter.albumView).paths.size(); i++)
            {
                if((WeShopAlbumView.getPhotoSelection(adapter.albumView).paths.get(i) + "").equals(WeShopAlbumView.getImageItems(adapter.albumView).get(position).path))
                {
                    WeShopAlbumView.getPhotoSelection(adapter.albumView).checkedStates.set(i, false);
                }
            }
            
            WeShopAlbumView.getPhotoAdapter(adapter.albumView).notifyDataSetChanged();
        }
        
        WeShopAlbumView.getImageItems(adapter.albumView).remove(position);
        
        // The count comes from the adapter after the removal, so it excludes the list's last
        // entry: 5 entries become 4, the count is 3 and the text reads "3/9".
        WeShopAlbumView.setImageCount(adapter.albumView, adapter.getCount());
        
        WeShopAlbumView.getCountTextView(adapter.albumView).setText(adapter.getCount() + "/9");
        
        WeShopAlbumView.getGridAdapter(adapter.albumView).notifyDataSetChanged();
    }
}
