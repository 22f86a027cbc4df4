/*
 * A Runnable that requests the next page of message history, parses its items into MessageItems,
 * then posts a runnable to the view's handler that adds the page or shows the server message. The
 * page number and query both come from the view's current state.
 */
package unnamed;

import android.widget.Toast;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopMessageHistroyListView;

/**
 * Loads the next older page of the message history (/weshop/user/WsMsgList) and hands it to the
 * view on its handler.
 */
public final class MessageHistoryLoadTask implements Runnable {
	private final WeShopMessageHistroyListView view;

	public MessageHistoryLoadTask(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	public final void run() {
		final BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.view);
		try {
			// Asks for the page after the current one, 20 items at a time; with current page 2 the
			// query ends in page=3&pagesize=20.
			JsonNode node = HttpClient.request(activity, UrlHelper.getBaseUrl(activity, "/weshop/user/WsMsgList.") + UrlHelper.extension + "?" + WeShopMessageHistroyListView.getSendParams(this.view).queryString + "&page=" + (WeShopMessageHistroyListView.getCurrentPage(this.view) + 1) + "&pagesize=20" + UrlHelper.getCommonParams(activity), 0, false, false);
			final LoadResult status = new LoadResult(node.getObject("StatusInfo"));
			final ArrayList older = new ArrayList();
			ArrayList items = node.getList("Items");
			for (int i = 0; i < items.size(); i++) {
				older.add(new MessageItem((JsonNode) items.get(i)));
			}
			// The page index and count passed on are the ones the server returned, not the number
			// requested.
			final int page = node.getObject("PageInfo").getInt("PageIndex");
			final int pageCount = node.getObject("PageInfo").getInt("PageCount");
			// The toast and the list change are posted to the view's handler rather than done in
			// this run.
			WeShopMessageHistroyListView.getHandler(this.view).post(new Runnable() {
				public void run() {
					if (status.success) {
						WeShopMessageHistroyListView.addPage(view, older, page, pageCount);
					} else {
						Toast.makeText(activity, status.message, Toast.LENGTH_SHORT).show();
					}
				}
			});
		} catch (Exception e) {
			// A network or parse failure is only logged, and nothing is posted to the view.
			e.printStackTrace();
		}
	}
}
