/*
 * Binds shops to rows of the around list, showing each shop's logo, name, opening hours, address
 * and discount badge. It passes the activity, scroll state and list to BaseListAdapter and
 * supplies getItemView. It shares the shop list the fetch task appends to, so new pages show after
 * notifyDataSetChanged. Rows are recycled through a holder kept in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.RoundImageView;
import cn.ralrotra.client3473680.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseListAdapter
{
	private LayoutInflater inflater;
	private WeShopAroundView aroundView;
	/**
	 * The constructor replaces this empty list with the shared shop list.
	 */
	private ArrayList shops = new ArrayList();
	/**
	 * Provides the image loader and the context for loading logos.
	 */
	private cn.ralrotra.client3473680.BaseActivity activity;

	@Override
	public Object getItem(int position)
	{
		return (AroundShop)this.shops.get(position);
	}

	AroundShopAdapter(WeShopAroundView pageView, BaseActivity activity, ListScrollState scrollState, ArrayList<AroundShop> shops, ListView listView)
	{
		super(activity, scrollState, shops);
		
		this.aroundView = pageView;
		this.activity = activity;
		this.shops = shops;
		
		this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
	}

	@Override
	public int getCount() 
	{
		return this.shops.size();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent)
	{
		AroundShopViewHolder holder;
		
		// A recycled row is reused only when its tag is a shop holder; any other row is inflated
		// afresh.
		if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof AroundShopViewHolder)))
		{
			holder = (AroundShopViewHolder)convertView.getTag();
		}
		else 
		{
			convertView = (View) this.inflater.inflate(R.layout.weshop_around_shop_item, null);

			holder = new AroundShopViewHolder(aroundView);

			holder.logoView = (RoundImageView)convertView.findViewById(R.id.weshop_around_shop_logo);
			holder.discountText = (TextView)convertView.findViewById(R.id.weshop_around_shop_discount);
			holder.nameText = (TextView)convertView.findViewById(R.id.weshop_around_shop_name);
			holder.hoursText = (TextView)convertView.findViewById(R.id.weshop_around_shop_hours);
			holder.addressText = (TextView)convertView.findViewById(R.id.weshop_around_shop_address);
			
			convertView.setTag(holder);
		}
		
		AroundShop item = (AroundShop)this.shops.get(position);
		
		if (item != null) 
		{		
			// logoUrl, name, hours and address must be non-null, since equals is called on each.
			// An empty logo, name or address leaves the recycled row's earlier content in place.
			if (!item.logoUrl.equals(""))
			{
				// Loads the logo into the row's image view at 70 by 70.
				this.activity.imageLoader.displayImage((Context) this.activity, item.logoUrl, (ImageView) holder.logoView, 70, 70, "", 0);
			}
			
			if (!item.name.equals("")) 
			{
				holder.nameText.setText(item.name);
			}

			if (!item.hours.equals(""))
			{
				// Hours always get a fixed label prefix. An empty value shows the label with fixed
				// placeholder text, so a recycled row never keeps old hours.
				holder.hoursText.setText("营业时间: " + item.hours);
			}
			else
			{
				holder.hoursText.setText("营业时间: 暂无");
			}
			
			if (!item.address.equals(""))
			{
				holder.addressText.setText(item.address);
			}
			
			// Only discount type 1 shows the one-character badge on the discount colour. Any other
			// type hides it with INVISIBLE, which keeps its space in the row.
			switch (item.discountType) 
			{
				case 1:
					holder.discountText.setVisibility(View.VISIBLE);
					holder.discountText.setText("折");
					holder.discountText.setBackgroundColor(aroundView.getResources().getColor(R.color.weshop_around_discount_bg));
					break;
				default:
					holder.discountText.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}
}
