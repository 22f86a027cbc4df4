/*
 * Binds ListItem entries to rows with a left image, a title and a subtitle, reusing rows through a
 * TextImageHolder kept in the view tag. The constructor picks a pixel size from the style's size
 * level, and getView passes it to both the image URL builder and the page's image loader. Text is
 * set as plain strings, titles in the style's text color and subtitles in its highlight color.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.component.ModulePageLayout;

import java.util.ArrayList;

public final class TextImageListAdapter extends BaseAdapter
{
	private ModulePageLayout pageLayout;
	private Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	private int itemSize;
	private ModuleStyle style;
	
	public TextImageListAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleStyle options)
	{
		super();
		this.pageLayout = layout;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.style = options;
		// Same mapping as ArticleListAdapter: level 1 gives 32 dp, 2 gives 64 dp, and 3 or any
		// other value gives 96 dp, each passed through BitmapUtils.dipToPx.
		switch (options.sizeLevel) {
		case 1:
			this.itemSize = BitmapUtils.dipToPx(this.context, 32.0F);
			break;
		case 2:
			this.itemSize = BitmapUtils.dipToPx(this.context, 64.0F);
			break;
		case 3:
			this.itemSize = BitmapUtils.dipToPx(this.context, 96.0F);
			break;
		default:
			this.itemSize = BitmapUtils.dipToPx(this.context, 96.0F);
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
		TextImageHolder holder;
		// A recycled view without a tag is treated like no view, so only views that carry a holder
		// are reused.
		if ((convertView == null) || (convertView.getTag() == null))
		{
			holder = new TextImageHolder(this);
			view = this.inflater.inflate(R.layout.left_image_list_item, null);
			holder.titleView = ((TextView) view.findViewById(R.id.image_item_text));
			holder.subtitleView = ((TextView) view
					.findViewById(R.id.speakers_item_subtitle));
			holder.imageView = ((ImageView) view
					.findViewById(R.id.speakers_item_artwork));
			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (TextImageHolder) view.getTag();
		}
		// Unlike the article rows, the image view's layout size is left to the layout; itemSize
		// only shapes the requested URL and the loader's width, with 0 passed as the height.
		if (!item.imageUrl.equals(""))
		{
			holder.imageView.setVisibility(View.VISIBLE);
			ModulePageLayout.getImageLoader(pageLayout).displayImageWithPlaceholder(this.context,
					ApiClient.getImageUrl(this.context, item.imageUrl,
							this.itemSize),
					holder.imageView,
					ModulePageLayout.getPlaceholderImage(pageLayout),
					this.itemSize,
					0,
					null,
					0);
		}
		else
			holder.imageView.setVisibility(View.GONE);
		// Title and subtitle are hidden when null or empty, and their text colors are reapplied on
		// each bind along with the text.
		if ((item.title == null) || (item.title.equals("")))
			holder.titleView.setVisibility(View.GONE);
		else
		{
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(item.title);
			holder.titleView.setTextColor(this.style.textColor);
		}
		if ((item.subtitle == null) || (item.subtitle.equals("")))
			holder.subtitleView.setVisibility(View.GONE);
		else
		{
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.subtitleView.setText(item.subtitle);
			holder.subtitleView.setTextColor(this.style.highlightTextColor);
		}
		return view;
	}
}
