/*
 * On OK, sets result 1 and opens BaseActivity for result 60234 with an ActionItem of type 200003,
 * buyok false and the pay activity's toUID, then finishes the pay activity. It follows
 * PaySuccessTask's path, except that buyok is false and no ResultCode extra is added.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.WeShopPayActivity;

final class PayExitConfirmListener implements DialogInterface.OnClickListener {
	private PayConfirmClickListener owner;

	PayExitConfirmListener(PayConfirmClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.activity.setResult(1);
		Intent intent = new Intent(this.owner.activity.getBaseContext(),
				BaseActivity.class);

		ActionItem item = new ActionItem();
		item.type = 200003;
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity));
		intent.putExtra("ActionItem", item);
		this.owner.activity.startActivityForResult(intent, 60234);
		this.owner.activity.finish();
	}
}
