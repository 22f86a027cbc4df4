/*
 * Background loader for a content view's page: it fetches one page through the API client, using
 * the view's action item, URL, page number, stored preferences and screen width, and then hands
 * the result to the UI thread. The view's loading flag makes a run do nothing while another load
 * is marked in progress.
 */
package unnamed;

import cn.ralrotra.client3473680.view.ContentShowView;

public final class ContentLoadTask implements Runnable
{
	final ContentShowView contentShowView;
	
	public ContentLoadTask(ContentShowView contentShowView) {
		this.contentShowView=contentShowView;
	}

	@Override
	public final void run() 
	{
		try
		{
			if (!contentShowView.loading)
			{
				ApiClient.debug("ZhuiDebug", "screenwidth" + contentShowView.screenwidth + ":");
				contentShowView.loading = true;
				// Page 1 starts an empty content buffer; for later pages the existing buffer is
				// kept.
				if (contentShowView.CurrentPage == 1)
					contentShowView.webcontent = new StringBuilder();
				int noOptimize = contentShowView.preferences.getInt("NoOptimize", 0);
				contentShowView.NightMode = contentShowView.preferences.getBoolean("NightMode", false);
				contentShowView.contentShowInfo = ApiClient.loadContentShow(contentShowView.context,
						contentShowView.actionItem.actionId, contentShowView.actionItem.title,
						contentShowView.url, contentShowView.actionItem.actionParam,
						contentShowView.CurrentPage, noOptimize, contentShowView.NavID,
						contentShowView.Refresh, contentShowView.screenwidth, contentShowView.actionItem,
						contentShowView.Refresh == "1");
				// The refresh flag applies only to this one request and is reset after it.
				contentShowView.Refresh = "0";
				contentShowView.progressDialog.dismiss();

				ApiClient.debug("ZhuiDebug", "EndLoadingHtml");
				// 加载失败时显示可选操作
				if (!contentShowView.contentShowInfo.result.success)
				{
					// On failure the user is offered actions based on the load result instead of
					// being shown the content.
					contentShowView.progressDialog.dismiss();
					LoadResult loadResult = contentShowView.contentShowInfo.result;
					contentShowView.showActionDialog(contentShowView.context, loadResult);
				}
				else
				{
					// The content is applied on the UI thread through the view's handler.
					contentShowView.mHandler.post(new ShowContentTask(this));
					contentShowView.loading = false;
				}
			}
		}
		catch (Exception e)
		{
			// Any exception clears the loading flag so a later run can start, and the error is
			// reported on the UI thread.
			e.printStackTrace();
			contentShowView.loading = false;
			contentShowView.progressDialog.dismiss();
			contentShowView.mHandler.post(new ErrorDisplayTask(this, e));
		}
	}
}
