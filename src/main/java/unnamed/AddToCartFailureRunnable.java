/*
 * Toasts the server's status message when the add-to-cart response reports failure;
 * AddToCartRunnable posts it to the page's UI handler.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

final class AddToCartFailureRunnable implements Runnable {
	private AddToCartRunnable task;
	private CartResult result;

	AddToCartFailureRunnable(AddToCartRunnable task, CartResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// The text comes straight from the parsed CartResult status, so its wording is whatever
		// the server returned.
		Toast.makeText(WeShopDetailPageView.getActivity(task.owner.view),
				result.status.message, Toast.LENGTH_SHORT).show();
	}
}
