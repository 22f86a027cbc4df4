package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.view.MListView;

/**
 * UI-thread runnable used by ListLoader when the server reports failure; it shows the status
 * message of the list's latest result as a toast.
 */
final class ListLoadToast implements Runnable {
	private ListLoader loader;

	ListLoadToast(ListLoader loader) {
		this.loader=loader;
	}

	@Override
	public final void run() {
		// 显示错误
		Toast.makeText(MListView.getActivity(loader.listView), MListView.getResult(loader.listView).status.message, Toast.LENGTH_SHORT).show();
	}
}
