/*
 * Caches the views of one order row so OrderListAdapter can reuse an inflated row through its tag.
 * The constructor ignores its order view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.view.WeShopMyOrderView;

public final class OrderItemHolder
{
  TextView countView;
  TextView firstButton;
  ImageView imageView;
  TextView nameView;
  TextView priceView;
  TextView secondButton;
  TextView subtitleView;
  TextView titleView;

  OrderItemHolder(WeShopMyOrderView orderView)
  {
  }
}
