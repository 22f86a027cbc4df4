/*
 * Feeds a grid of image cells, each an image with an optional HTML label, from a list of ListItem
 * entries. The constructor derives one cell width from the page width and column count, and a
 * height from the display mode's aspect ratio. getView sizes new cells to those values, resolves
 * which image URL an item shows, and asks the page's image loader to fetch it at that size. The
 * layout mode decides whether labels appear.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.component.ModulePageLayout;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter
{
	private ModulePageLayout pageLayout;
	private int itemWidth;
	private int itemHeight;
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
	private ModuleStyle style;
	private int layoutMode = 0;

	public ImageGridAdapter(ModulePageLayout layout, Context context, ArrayList items, int layoutMode, ModuleStyle style)
	{
		super();
		this.pageLayout = layout;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.style = style;
		// A zero or negative column count falls back to the full page width, which also avoids
		// dividing by zero.
		if (style.columnCount > 0)
		{
			this.itemWidth = ModulePageLayout.getPageWidth(layout) / style.columnCount;
		}
		else
		{
			this.itemWidth = ModulePageLayout.getPageWidth(layout);
		}
		// Heights for a 360-pixel cell (a 1080-pixel page in three columns): modes 0 and 5 give
		// 360 * 1000 / 1618 = 222, mode 1 gives 360, mode 2 and unknown modes give 270, mode 3
		// gives 180, mode 4 gives 202, mode 6 gives 60 and mode 7 gives 120.
		switch(style.displayMode)
		{
		case 0:
		case 5:
			this.itemHeight = (itemWidth * 1000) / 1618; //1.618 ratio
			break;
		case 1: //square
			this.itemHeight = itemWidth;
			break;
		case 2: //4:3
			this.itemHeight = (itemWidth * 3) / 4;
			break;
		case 3:
			this.itemHeight = itemWidth / 2; //2:1
			break;
		case 4:
			this.itemHeight = (itemWidth * 9) / 16; //16:9
			break;
		case 6:
			this.itemHeight = itemWidth / 6; 
			break;
		case 7:
			this.itemHeight = itemWidth / 3; 
			break;
		default:
			this.itemHeight = (itemWidth * 3) / 4; //4:3
			break;
		}
		
		this.layoutMode = layoutMode;
	}
	@Override
	public final int getCount() 
	{
		return items.size();
	}
	@Override
	public final Object getItem(int position) {
	return items.get(position);
	}
	@Override
	public final long getItemId(int position) {
		return position;
	}
	public final int getItemWidth()
	{
		return itemWidth;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) 
	{
		ListItem item = (ListItem) items.get(position);
		ImageCellHolder holder;
		// Reuse assumes every non-null convertView carries an ImageCellHolder tag. Sizes and label
		// visibility are set only at inflation because they depend on fixed adapter state.
		if (convertView == null)
		{
			holder = new ImageCellHolder(this, (byte) 0);
		    convertView = inflater.inflate(R.layout.image_item, null);
		    holder.imageView = (ImageView) convertView.findViewById(R.id.image_item_image);
		    holder.imageView.getLayoutParams().width = itemWidth;
		    holder.imageView.getLayoutParams().height = itemHeight;
		    holder.textView = (TextView) convertView.findViewById(R.id.image_item_text);
		    // Modes 0, 1 and 3 show the label unless the style hides it, mode 2 hides it, and
		    // other modes keep the layout's own visibility.
		    switch(this.layoutMode)
		    {
		    case 0:
		    case 1:
		    case 3:
		    	if (style.hideLabel==false)
		    	{
		    		holder.textView.setVisibility(View.VISIBLE);
		    		holder.textView.getLayoutParams().width = itemWidth;
		    	}
		    	else
		    	{
		    		holder.textView.setVisibility(View.GONE);
		    	}
		    break;
			case 2:
				holder.textView.setVisibility(View.GONE);
				break;
			default:
				break;
		    }
		    convertView.setTag(holder);
		}
		else
		{
			holder = (ImageCellHolder) convertView.getTag();
		}
		
		String imageUrl = "";
		// sources of type 2 without an own image url show the target's thumbnail or url
		if (item.source.type==2 && item.source.target!=null && item.imageUrl.equals(""))
		{
			// When the target has a thumbnail object, only its url is considered, even if that url
			// is empty; otherwise the target's own url is used. An empty result skips loading
			// below.
			if (item.source.target.thumbnail!=null)
			{
				if (!item.source.target.thumbnail.url.equals(""))
				{
					imageUrl = item.source.target.thumbnail.url;
				}
			}
			else
			{
				if (!item.source.target.url.equals(""))
				{
					imageUrl = item.source.target.url;
				}
			}
		}
		else //handle as item
		{
			imageUrl = item.imageUrl;
		}
		//download the artwork, if provided
		if (!imageUrl.equals(""))
		{
			// Both the URL builder and the loader receive the cell's width and height.
			ModulePageLayout.getImageLoader(pageLayout).displayImageWithPlaceholder(context, ApiClient.getImageUrl(context, imageUrl,itemWidth, itemHeight),holder.imageView, 
				ModulePageLayout.getPlaceholderImage(pageLayout), itemWidth, itemHeight, null, 0);
		}
		
		// Titles are written for layout modes 0, 1 and 3, the modes that show the label.
		if (layoutMode < 2 || layoutMode == 3)
		{
			// An empty title hides the label, so a recycled cell does not show the previous item's
			// text.
			if (style.hideLabel==false)
			{
				if (!item.title.equals(""))
				{
					holder.textView.setVisibility(View.VISIBLE);
					holder.textView.setText(Html.fromHtml(item.title) );
				}
				else
				{
					holder.textView.setVisibility(View.GONE);
				}
			}
		}
		return convertView;
	}
}
