/*
 * Lists action items as text tags, each a label with an optional icon, reusing inflated rows
 * through a TextTagHolder stored as the view's tag. The tag at the grid's selected position gets
 * the selected color. A tap on a label goes to TextTagClickListener, which runs the action and
 * closes the grid's menu.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.view.CListGridView;

import java.util.ArrayList;

public final class TextTagAdapter extends BaseAdapter
{
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so TextTagClickListener reaches the grid through it.
	 */
	final CListGridView gridView;
	
	public TextTagAdapter(CListGridView gridView, ArrayList items)
	{
		this.gridView = gridView;
		this.items = items;
		this.inflater = (LayoutInflater)CListGridView.getActivity(gridView).getSystemService("layout_inflater");
	}
	
	@Override
	public final int getCount()
	{
		return this.items.size();
	}
	
	@Override
	public final Object getItem(final int position)
	{
		return this.items.get(position);
	}
	
	@Override
	public final long getItemId(final int n)
	{
		return n;
	}
	
	@Override
	public final View getView(final int position, View listItem, final ViewGroup viewGroup)
	{
		TextTagHolder tagHolder = null;
		final ActionItem actionItem = (ActionItem)this.items.get(position);
		// A null item returns the recycled view unchanged, or null when none was given.
		if (actionItem != null)
		{
			// A recycled view without a holder tag is not reused, and a new row is inflated
			// instead.
			if (listItem != null && listItem.getTag() != null)
			{
				tagHolder = (TextTagHolder)listItem.getTag();
			}
			else
			{
				tagHolder = new TextTagHolder(this);
				listItem = this.inflater.inflate(R.layout.text_tag_item, (ViewGroup)null);
				tagHolder.label = (TextView)listItem.findViewById(R.id.tag_label);
				tagHolder.icon = (ImageView)listItem.findViewById(R.id.tag_icon);
				listItem.setTag(tagHolder);
			}
			if (CListGridView.getSelected(gridView) == position)
			{
				tagHolder.label.setTextColor(this.gridView.getResources().getColor(R.color.tag_text_selected));
			}
			else
			{
				tagHolder.label.setTextColor(this.gridView.getResources().getColor(R.color.tag_text_normal));
			}
			// Only icon types 10 and 11 set an icon.
			if (actionItem.iconType == 10)
			{
				tagHolder.icon.setImageResource(R.drawable.tag_icon_type10);
			}
			else if (actionItem.iconType == 11)
			{
				tagHolder.icon.setImageResource(R.drawable.tag_icon_type11);
			}
			tagHolder.label.setText(actionItem.title);
			tagHolder.label.setOnClickListener(new TextTagClickListener(this, actionItem));
		}
		return listItem;
	}
}
