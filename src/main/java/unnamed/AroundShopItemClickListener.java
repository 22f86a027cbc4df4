package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3473680.view.WeShopAroundView;

public final class AroundShopItemClickListener implements AdapterView.OnItemClickListener 
{
	private WeShopAroundView aroundView;

	public AroundShopItemClickListener(WeShopAroundView pageView)
	{
		this.aroundView = pageView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.type = 281;

		// Opens the tapped shop's detail by its id. position must be a valid index into the shop
		// list, and the last three arguments are null.
		new AroundShopDetailTask(aroundView.getActivity(aroundView), actionItem, 1, ((AroundShop)aroundView.getShops(aroundView).get(position)).id, null, null, null).execute();
	}	
}
