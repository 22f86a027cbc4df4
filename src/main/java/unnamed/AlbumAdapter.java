/*
 * Gallery adapter for the album screen that turns each picture URL into an item view. It uses the
 * same tag-based view reuse as a view holder and sizes each image to the activity's imageWidth and
 * imageHeight. It then passes the URL to the activity's imageLoader with the activity's default
 * image as a placeholder. Views for empty URLs are inflated but never tagged, so a later picture
 * that reuses one gets a fresh inflation.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3473680.AlbumActivity;
import unnamed.R;

public final class AlbumAdapter extends BaseAdapter
{
	/**
	 * One URL per gallery position; its length is the item count, and an empty string marks a
	 * position with no image.
	 */
	private String[] pictures;
	private LayoutInflater inflater;
	private Context context;
	private AlbumActivity activity;
	/**
	 * Holds the ImageView bound most recently; getView overwrites it on every call, so it only has
	 * meaning inside a single call.
	 */
	private ImageView imageView;
	
	public AlbumAdapter(final AlbumActivity activity, final Context context, final String[] pictures)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.pictures = pictures;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount()
	{
		return this.pictures.length;
	}
	
	public final Object getItem(final int i)
	{
		// Returns the whole URL array whatever the position.
		return this.pictures;
	}
	
	public final long getItemId(final int i)
	{
		// Every item reports id 0.
		return 0L;
	}
	
	public final View getView(final int position, final View view, final ViewGroup viewGroup)
	{
		final String picture = this.pictures[position];
		View temp = view;
		
		// An empty URL loads nothing and returns the passed-in view as it is, or an empty item when
		// none is passed in.
		if (!picture.equals(""))
		{
			// An untagged view may be one inflated for an empty URL, which has no ImageView tag,
			// so a new item is inflated instead of reusing it.
			if (view == null || view.getTag() == null)
			{
				temp = this.inflater.inflate(R.layout.gallery_item, (ViewGroup)null);
				this.imageView = (ImageView)temp.findViewById(R.id.gallery_item_image);
				temp.setTag(this.imageView);
			}
			else
			{
				this.imageView = (ImageView)view.getTag();
			}
			
			// The image is sized before it is loaded, so the URL requested from ApiClient and the
			// view's own size both use the same width and height.
			this.imageView.getLayoutParams().width = this.activity.imageWidth;
			this.imageView.getLayoutParams().height = this.activity.imageHeight;
			this.activity.imageLoader.displayImageWithPlaceholder(this.context, ApiClient.getImageUrl(this.context, picture, this.activity.imageWidth, this.activity.imageHeight), this.imageView, this.activity.defaultImage, this.activity.imageWidth, this.activity.imageHeight, null, 0);
		}
		else if (view == null)
		{
			// A recycled view is returned unchanged here; a new blank item is inflated only when
			// there is none to reuse.
			temp = this.inflater.inflate(R.layout.gallery_item, (ViewGroup)null);
		}
		
		return temp;
	}
}
