package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.main;
import cn.ralrotra.client3473680.view.WeShopMyOrderView;

public final class ReturnHomeClickListener
  implements View.OnClickListener
{
  private WeShopMyOrderView orderView;

  public ReturnHomeClickListener(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.orderView = paramWeShopMyOrderView;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
    // FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP returns to an existing main activity and closes
    // those above it, instead of stacking a new one.
    localIntent.setFlags(67108864);
    localIntent.addFlags(536870912);
    WeShopMyOrderView.getActivity(this.orderView).startActivity(localIntent);
  }
}
