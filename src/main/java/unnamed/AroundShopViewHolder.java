/*
 * Holds a shop row's logo and four text views, so a recycled row is filled without new lookups.
 * The view passed in is not kept.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3473680.component.RoundImageView;
import cn.ralrotra.client3473680.view.WeShopAroundView;

public final class AroundShopViewHolder
{
	RoundImageView logoView;
	TextView nameText;
	TextView discountText;
	TextView hoursText;
	TextView addressText;
	
	public AroundShopViewHolder(WeShopAroundView pageView) 
	{
	}
}
