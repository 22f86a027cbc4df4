/*
 * Runs a SendMessageTask for the given history list view on a new thread each time loadHistory is
 * called.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopMessageHistroyListView;

public class HistoryLoader {

	public final WeShopMessageHistroyListView historyView;
	public HistoryLoader(WeShopMessageHistroyListView historyView){
		this.historyView= historyView;
	}
	
	public void loadHistory(){
		new Thread(new SendMessageTask(this)).start();
		
	}
}
