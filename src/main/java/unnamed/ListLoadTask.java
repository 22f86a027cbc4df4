package unnamed;

import cn.ralrotra.client3473680.view.MListView;

/**
 * Runnable that starts a load on its list view when it runs.
 */
public final class ListLoadTask implements Runnable
{
	private MListView listView;

	public ListLoadTask(MListView listView) {
		this.listView=listView;
	}

	@Override
	public final void run() {
		MListView.startLoad(listView);
	}

}
