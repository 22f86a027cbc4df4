/*
 * Feeds the grid's list items to a GridView as square image tiles whose side is the grid's image
 * size. Each tile loads its image through the activity's image loader, with the default image as
 * placeholder. A tap on a tile goes to an ItemClickListener for that item. The refresher swaps in
 * the grown list through the package-visible items field.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.component.MyGridImageView;
import cn.ralrotra.client3473680.view.CListGridView;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter
{
    private CListGridView gridView;
    /**
     * Starts as the grid's own item list; when later pages load, it is replaced and followed by
     * notifyDataSetChanged.
     */
    ArrayList items;
    BaseActivity activity;
    
    ItemListAdapter(final CListGridView gridView, final BaseActivity activity)
    {
        this.gridView = gridView;
        this.items = CListGridView.getItems(gridView);
        this.activity = activity;
    }
    
    @Override
    public final int getCount()
    {
        return this.items.size();
    }
    
    @Override
    public final Object getItem(final int n)
    {
        return this.items.get(n);
    }
    
    @Override
    public final long getItemId(final int n)
    {
        return n;
    }
    
    @Override
    public final View getView(final int n, final View view, final ViewGroup viewGroup)
    {
        MyGridImageView myGridImageView = null;
        final ListItem item = (ListItem) this.items.get(n);
        if (view == null)
        {
            // Only a fresh tile checks for a null item; in that case no view is built and null is
            // returned.
            if (item == null)
            {
                return myGridImageView;
            }
            myGridImageView = new MyGridImageView(this.activity, true);
            myGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getImageSize(this.gridView), CListGridView.getImageSize(this.gridView)));
            myGridImageView.setAdjustViewBounds(false);
        }
        else
        {
            myGridImageView = (MyGridImageView)view;
        }
        // Image and click listener are set on every call, so a recycled tile is rebound to the
        // item at this position.
        this.activity.imageLoader.displayImageWithPlaceholder(this.activity, ApiClient.getImageUrl(this.activity, item.imageUrl, CListGridView.getImageSize(this.gridView), CListGridView.getImageSize(this.gridView)), myGridImageView, this.activity.defaultImage, CListGridView.getImageSize(this.gridView), CListGridView.getImageSize(this.gridView), null, 0);
        myGridImageView.setClickable(true);
        myGridImageView.setOnClickListener(new ItemClickListener(this, item));
        return myGridImageView;
    }
}
