package unnamed;

import cn.ralrotra.client3473680.view.MListView;

/**
 * Runnable that calls MListView.startLoad for its list; its body matches ListLoadTask.
 */
public final class ListReloadTask implements Runnable
{
	private MListView listView;

	public ListReloadTask(MListView listView) {
		this.listView=listView;
	}

	@Override
	public final void run() {
		MListView.startLoad(listView);
	}

}
