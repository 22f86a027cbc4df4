/*
 * Holds a category row's name view, so a recycled row needs no lookup.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3473680.view.WeShopAroundView;

public final class AroundCategoryViewHolder
{
	TextView nameText;
	
	public AroundCategoryViewHolder(WeShopAroundView pageView)
	{
		
	}
}
