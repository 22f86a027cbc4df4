/*
 * Selects one logistics tab. Every item in the list is cleared, the clicked one is marked
 * selected, and the tabs are redrawn. A background thread then queries that item's tracking data.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopLogisticView;

import java.util.List;

public final class LogisticClickListener implements View.OnClickListener {
	
	final WeShopLogisticView view;
	final ActionItem item;
	private List list;

	public LogisticClickListener(WeShopLogisticView view, List list, ActionItem item) {
		this.view = view;
		this.list = list;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		for (int i = 0; i < list.size(); i++)
            ((ActionItem) list.get(i)).selected = false;

        this.item.selected = true;
        this.view.showTabs(this.list, WeShopLogisticView.getTabLayout(this.view));
        new Thread(new LogisticQueryRunnable(this)).start();		
	}
}
