/*
 * Runs after a successful add-to-cart with a positive count. It toasts success, shows the returned
 * count on the cart badge, stores the count in MyApplication.cartCount and dismisses the progress
 * dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3473680.MyApplication;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable implements Runnable {
	private AddToCartRunnable task;
	private CartResult result;

	AddToCartSuccessRunnable(AddToCartRunnable task, CartResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopDetailPageView.getActivity(task.owner.view),
				WeShopDetailPageView.getActivity(task.owner.view).getResources()
						.getString(R.string.add_cart_success),
				Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.getCartCountText(task.owner.view).setVisibility(View.VISIBLE);
		// Concatenating with an empty string turns the int count into text; passing the int
		// directly would select the setText overload that takes a resource id.
		WeShopDetailPageView.getCartCountText(task.owner.view).setText(result.count + "");
		MyApplication.cartCount = result.count;
		WeShopDetailPageView.getProgressDialog(task.owner.view).dismiss();
	}

}
