/*
 * Shows an add-to-cart exception as a short toast; AddToCartRunnable posts it to the page's UI
 * handler when the request throws.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

final class AddToCartErrorRunnable implements Runnable {
	private AddToCartRunnable task;
	private Exception error;

	AddToCartErrorRunnable(AddToCartRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// Falls back to toString when the message is null, so an exception without a message still
		// shows its class name.
		Toast.makeText(WeShopDetailPageView.getActivity(task.owner.view),
				error.getMessage() != null ? error.getMessage() : error.toString(), Toast.LENGTH_SHORT).show();
	}
}
