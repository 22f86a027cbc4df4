/*
 * Fetches the item's recent comments off the main thread. When the request succeeds, it hands them
 * to the detail page view.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

/** Loads the recent comments of the item page the activity shows. */
public final class CommentLoadTask extends AsyncTask {
	private final BaseActivity activity;
	private final WeShopDetailPageView view;

	public CommentLoadTask(BaseActivity activity) {
		this.activity = activity;
		// The view is looked up once, here, so the activity must already contain the detail page
		// when the task is created.
		this.view = (WeShopDetailPageView) activity.findViewById(R.id.weshop_detail_page);
	}

	protected final Object doInBackground(Object[] params) {
		try {
			String url = UrlHelper.getBaseUrl(activity, "/weshop/item/WsItemComments.") + UrlHelper.extension + "?pid=" + WeShopDetailPageView.getItemId(view) + UrlHelper.getCommonParams(activity);
			JsonNode node = HttpClient.request(activity, url, 0, false, false);
			if (new LoadResult(node.getObject("StatusInfo")).success) {
				return CommentItem.listOf(node.getObject("Comments"), "Recent");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed status or any exception gives null, which onPostExecute treats as nothing to
		// show.
		return null;
	}

	protected final void onPostExecute(Object result) {
		if (result != null) {
			WeShopDetailPageView.showComments(view, (java.util.ArrayList) result);
		}
	}
}
