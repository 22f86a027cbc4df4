/*
 * Holds the views of one cart row: icon, name, price, count and hint texts, two layouts, plus
 * title, subtitle, arrow and badge views. The cart view passed in is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.view.WeShopCartView;

public final class CartItemViewHolder
{
	ImageView icon;
	TextView nameText;
	TextView priceText;
	TextView countText;
	TextView hintText;
	LinearLayout contentLayout;
	LinearLayout priceLayout;
	
	TextView titleText;
	TextView subtitleText;
	ImageView arrowImage;
	TextView badgeText;
	
	CartItemViewHolder(WeShopCartView cartView)
	{
	
	}

}
