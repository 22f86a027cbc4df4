/*
 * Binds a list of ListItem entries to article rows, each showing an optional icon, an HTML title,
 * and an optional subtitle and summary. The constructor fixes the icon size from the style's size
 * level. getView builds a row or reuses one, keeping the row's child views in an ArticleHolder
 * stored as the view tag. Text, divider and striped background colors come from the
 * ModulePageLayout, and each bound row gets a new ArticleTouchListener and ArticleClickListener
 * for its current position and item.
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

public final class ArticleListAdapter extends BaseAdapter
{
	/**
	 * Backing list, read by position; each entry is cast to ListItem when a row is bound.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Package-private, like style and pageLayout, so ArticleTouchListener can read the color mode
	 * and the page's color scheme when it restores a row's background.
	 */
	Context context;
	ModuleStyle style;
	private int iconSize;
	final ModulePageLayout pageLayout;
	
	public ArticleListAdapter(ModulePageLayout layout, Context context,
			ArrayList items, ModuleStyle style)
	{
	    super();
		this.pageLayout = layout;
		this.items = items;
		this.context = context;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.style = style;
		// Size level 1 gives 32 dp, 2 gives 64 dp, and 3 or any other value gives 96 dp, each
		// passed through BitmapUtils.dipToPx. The result sets both the icon's width and height and
		// the size requested in the image URL.
		switch (style.sizeLevel) {
	      case 1:
	            this.iconSize = BitmapUtils.dipToPx(this.context, 32.0F);
	            break;
	      case 2:
	            this.iconSize = BitmapUtils.dipToPx(this.context, 64.0F);
	            break;
	      case 3:
	            this.iconSize = BitmapUtils.dipToPx(this.context, 96.0F);
	            break;
	    default:
	        this.iconSize = BitmapUtils.dipToPx(this.context, 96.0F);
	        break;
	    }
		
	}

	@Override
	public int getCount()
	{
		return this.items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ListItem item = (ListItem) this.items.get(position);
		View view = null;
		ArticleHolder holder;
		// A row is inflated when nothing can be recycled or the recycled view has no holder tag.
		// Text colors and the divider are set only here because they depend on the adapter's fixed
		// style, not on the item.
		if ((convertView == null) || (convertView.getTag() == null))
		{
			view = this.inflater.inflate(R.layout.article_list_item, null);
			holder = new ArticleHolder(this, (byte) 0);
			holder.titleView = ((TextView) view.findViewById(R.id.ali_title));
			holder.iconView = ((ImageView) view.findViewById(R.id.ali_icon));
			holder.summaryView = ((TextView) view.findViewById(R.id.ali_summary));
			holder.subtitleView = ((TextView) view.findViewById(R.id.ali_subtitle));
			int textColor = ModulePageLayout.getTextColor(pageLayout, view,
					this.style.colorMode);
			holder.titleView.setTextColor(textColor);
			holder.subtitleView.setTextColor(textColor);
			holder.summaryView.setTextColor(textColor);
			
			// Divider mode 0 leaves the divider as the layout defines it; mode 1 colors it with
			// the scheme's h5fade and any other non-zero mode with h4fade.
			if (this.style.dividerMode != 0) {		      
		           holder.dividerView = view.findViewById(R.id.ali_divider);
		           holder.dividerView.setVisibility(View.VISIBLE);
		           if (style.dividerMode == 1) {
		              holder.dividerView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).h5fade);
		           }
		           else {
		              holder.dividerView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).h4fade);
		           }
		    }
	        view.setTag(holder);
		} else {
          view = convertView;
          holder = (ArticleHolder)view.getTag();
       }
		// color modes 8 and 9 alternate the row background
		if (this.style.colorMode > 7)
		{   
			// Reapplied on every bind because a recycled view may now sit at a position of the
			// other parity; for example, position 3 gets oddRowColor in mode 8 and oddRowAltColor
			// in mode 9.
			if (style.colorMode == 8)
			{
				if (position % 2 == 0)
					view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).evenRowColor);
				else
					view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).oddRowColor);
			}
			else  if (style.colorMode == 9)
			{
				if (position % 2 == 0)
					view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).evenRowAltColor);
				else
					view.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).oddRowAltColor);
			}
		}
		// imageUrl is compared with equals, so it must be non-null here; an empty string hides the
		// icon with GONE so the text takes its space.
		if (!item.imageUrl.equals(""))
		{
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.getLayoutParams().width = this.iconSize;
			holder.iconView.getLayoutParams().height = this.iconSize;
			ModulePageLayout.getImageLoader(pageLayout).displayImageWithPlaceholder(context, 
					ApiClient.getImageUrl(this.context, item.imageUrl,this.iconSize),
					holder.iconView, ModulePageLayout.getPlaceholderImage(pageLayout), this.iconSize, 0, null, 0);
		}
		else
		{
			holder.iconView.setVisibility(View.GONE);
		}
		holder.titleView.setVisibility(View.VISIBLE);
		holder.titleView.setText(Html.fromHtml(item.title));
		// A null or empty subtitle hides its view and gives the title at least two lines.
		if ((item.subtitle == null) || (item.subtitle.equals("")))
		{
			holder.titleView.setMinLines(2);
			holder.subtitleView.setVisibility(View.GONE);
		}
		else
		{
			holder.subtitleView.setText(Html.fromHtml(item.subtitle));
			holder.subtitleView.setVisibility(View.VISIBLE);
		}
		if ((item.summary == null) || (item.summary.equals("")))
		{
			holder.summaryView.setVisibility(View.GONE);
		}
		else
		{
			holder.summaryView.setText(Html.fromHtml(item.summary));
			holder.summaryView.setVisibility(View.VISIBLE);
		}
		view.setClickable(true);
		// New listeners are attached on each bind, so a recycled row reports its current position
		// and item rather than those it was first built for.
		view.setOnTouchListener(new ArticleTouchListener(this, position));
		view.setOnClickListener(new ArticleClickListener(this, item));
		return view;
	}
}
