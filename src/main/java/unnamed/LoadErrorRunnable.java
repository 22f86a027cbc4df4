/*
 * When a post's detail cannot be loaded, shows a dialog with the exception's message and two
 * buttons. Retry calls loadDetail again on the loader's detail view. The other button finishes the
 * detail view's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3473680.R;

/** A post's detail could not be had: the reason, with retry or close. */
final class LoadErrorRunnable implements Runnable, DialogInterface.OnClickListener {
	private final WeiboDetailHtmlLoader loader;
	private final Exception exception;

	LoadErrorRunnable(WeiboDetailHtmlLoader loader, Exception exception) {
		this.loader = loader;
		this.exception = exception;
	}

	public final void run() {
		new AlertDialog.Builder(loader.detailView.getActivity(loader.detailView)).setIcon(R.drawable.errorsign)
				.setTitle(R.string.DialogTitleExplanation).setMessage(exception.getMessage())
				.setPositiveButton(R.string.RemindRetry, this).setNegativeButton(R.string.dialog_ok_button, this).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Any button other than the positive one closes the whole screen, not just the dialog.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			loader.detailView.loadDetail(loader.detailView, loader.detailView.getActivity(loader.detailView));
		} else {
			loader.detailView.getActivity(loader.detailView).finish();
		}
	}
}
