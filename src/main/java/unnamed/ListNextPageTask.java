package unnamed;

import cn.ralrotra.client3473680.view.MListView;

/**
 * "Load more" of a simple list: loads the page after the current one.
 */
public final class ListNextPageTask implements Runnable {
	private MListView listView;

	public ListNextPageTask(MListView listView) {
		this.listView = listView;
	}

	public final void run() {
		MListView.setCurrentPage(listView, MListView.getCurrentPage(listView) + 1);
		MListView.startLoad(listView);
	}
}
