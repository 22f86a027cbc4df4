/*
 * Handles a tap in the category popup. The chosen category becomes current, the popup closes,
 * paging restarts at page 1 with an emptied shop list, the label shows the new name, and the fetch
 * task runs on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3473680.view.WeShopAroundView;

public final class AroundCategoryItemClickListener implements AdapterView.OnItemClickListener
{
	private WeShopAroundView aroundView;

	public AroundCategoryItemClickListener(WeShopAroundView pageView)
	{
		this.aroundView = pageView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) 
	{
		aroundView.setCategory(aroundView, (AroundCategory)aroundView.getCategories(aroundView).get(position));
		aroundView.getCategoryPopup().dismiss();
		aroundView.setPageIndex(aroundView, 1);
		// The list is emptied first because the fetch appends, so the new category's shops replace
		// the old ones.
		aroundView.getShops(aroundView).clear();
		aroundView.getCategoryText(aroundView).setText(aroundView.getCategory(aroundView).name);
		
		new Thread(aroundView.getFetchTask(aroundView)).start();
	}

	
}
