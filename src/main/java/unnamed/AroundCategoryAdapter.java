/*
 * Feeds category entries to an Android list, one inflated row per category with its name in a text
 * view. The adapter keeps the list handed to its constructor, so later changes to that list show
 * on the next redraw. getView reuses a recycled row when its tag passes the holder check;
 * otherwise it inflates a new row, stores a holder as the row's tag and fills it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundCategoryAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private WeShopAroundView aroundView;
	/**
	 * The constructor replaces this empty list, so the list passed in becomes the adapter's data.
	 */
	private ArrayList categories = new ArrayList();

	@Override
	public Object getItem(int position)
	{
		return (AroundCategory)this.categories.get(position);
	}

	public AroundCategoryAdapter(WeShopAroundView pageView, BaseActivity activity, ArrayList<AroundCategory> categories)
	{		
		this.aroundView = pageView;
		this.categories = categories;
		this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
	}

	@Override
	public int getCount() 
	{
		return this.categories.size();
	}

	@Override
	public long getItemId(int position)
	{
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		AroundCategoryViewHolder holder;
		
		// A recycled row is reused only when it carries a tag of the checked holder type; any
		// other row, or none, gets a freshly inflated row.
		if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof AroundShopViewHolder)))
		{
			holder = (AroundCategoryViewHolder)convertView.getTag();
		}
		else 
		{
			convertView = (View) this.inflater.inflate(R.layout.weshop_around_category_item, null);

			holder = new AroundCategoryViewHolder(aroundView);
			holder.nameText = (TextView)convertView.findViewById(R.id.weshop_around_category_name);
			
			convertView.setTag(holder);
		}
		
		AroundCategory item = (AroundCategory)this.categories.get(position);
		
		// A null entry leaves the row's earlier text in place.
		if (item != null) 
		{
			holder.nameText.setText(item.name);
		}

		return convertView;
	}
}
