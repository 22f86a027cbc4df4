/*
 * Runnable that SpinnerItemSelectedListener posts to its view's handler. It shows the caught
 * exception's message as a long Toast in the ActionView's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.view.ActionView;

final class ErrorToastRunnable implements Runnable {
	private SpinnerItemSelectedListener parent;
    private Exception error;

	ErrorToastRunnable(SpinnerItemSelectedListener parent, Exception error) {
		this.parent = parent;
        this.error = error;
	}

	public void run() {
		Toast.makeText(ActionView.getActivity(parent.view), error.getMessage(), Toast.LENGTH_LONG)
				.show();
	}
}
