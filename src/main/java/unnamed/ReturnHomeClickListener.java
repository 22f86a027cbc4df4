/*
 * Returns to the main activity on click, reusing an instance already in the task.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.main;
import cn.ralrotra.client3473680.view.WeShopMyOrderView;

public final class ReturnHomeClickListener
  implements View.OnClickListener
{
  private WeShopMyOrderView orderView;

  public ReturnHomeClickListener(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
    // CLEAR_TOP removes the activities above an existing main activity, and SINGLE_TOP delivers
    // the intent to that instance instead of creating a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
  }
}
