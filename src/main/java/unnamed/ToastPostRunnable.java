/*
 * Runnable that SpinnerItemSelectedListener posts to the view's handler. It shows a failed catalog
 * response's status message as a long Toast in the ActionView's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.view.ActionView;

final class ToastPostRunnable implements Runnable {
	private String message;
	private SpinnerItemSelectedListener parent;

	ToastPostRunnable(SpinnerItemSelectedListener parent, String message) {
		this.parent = parent;
		this.message = message;
	}

	public void run() {
		Toast.makeText(ActionView.getActivity(parent.view), message, Toast.LENGTH_LONG)
				.show();
	}
}
