package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.CListFullView;

/**
 * A full list's load failed with an exception: a dialog with its message, whose Retry reloads the
 * list and whose other button closes the screen.
 */
final class ErrorRunnable implements Runnable {
	private ListLoadRunnable loader;
	private Exception exception;

	ErrorRunnable(ListLoadRunnable loader, Exception exception) {
		this.loader = loader;
		this.exception = exception;
	}

	public final void run() {
		CListFullView.getFooterView(loader.view).setVisibility(android.view.View.GONE);
		new AlertDialog.Builder(CListFullView.getActivity(loader.view)).setIcon(R.drawable.errorsign).setTitle(R.string.DialogTitleExplanation)
				.setMessage(exception.getMessage())
				.setPositiveButton(R.string.RemindRetry, new RetryDialogListener(new ListErrorRetryCallback(loader.view)))
				.setNegativeButton(R.string.FoodChooseActivityTitle, new FinishDialogListener(CListFullView.getActivity(loader.view))).show();
	}
}
