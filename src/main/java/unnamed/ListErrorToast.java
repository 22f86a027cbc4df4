package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.view.MListView;

/**
 * UI-thread runnable posted by ListLoader when loading throws; it shows the exception's message as
 * a short toast on the list's activity.
 */
final class ListErrorToast implements Runnable {
	private ListLoader loader;
	private Exception exception;

	ListErrorToast(ListLoader loader, Exception exception) {
		this.loader=loader;
		this.exception=exception;
	}

	@Override
	public final void run() {
		Toast.makeText(MListView.getActivity(loader.listView), exception.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
