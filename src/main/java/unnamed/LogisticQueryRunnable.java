/*
 * Fetches logistics info for the selected item on a worker thread, dismisses the loading dialog,
 * and posts a LogisticRefreshTask with the result to the view's UI handler.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3473680.view.WeShopLogisticView;

final class LogisticQueryRunnable implements Runnable {
	
	final LogisticClickListener listener;
	
	LogisticQueryRunnable(LogisticClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			LogisticResult logisticResult2 = ApiClient.getLogisticInfo((Context) WeShopLogisticView.getActivity(this.listener.view), this.listener.item.actionParam);
			
			WeShopLogisticView.getLoadingDialog(this.listener.view).dismiss();

			WeShopLogisticView.getUiHandler(this.listener.view).post(new LogisticRefreshTask(this, logisticResult2)); 
		} catch (Exception e) {
			// The dialog is dismissed on failure as well, but nothing is posted, so the previous
			// content stays.
			WeShopLogisticView.getLoadingDialog(this.listener.view).dismiss();
			e.printStackTrace();
		}
	}
	
	
}
