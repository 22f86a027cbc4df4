package unnamed;

import cn.ralrotra.client3473680.view.ContentShowView;

/**
 * Loads the content view's generated HTML into its WebView with network images blocked;
 * ContentWebViewClient unblocks them when the page finishes.
 */
public final class LoadDataTask implements Runnable
{
	private ContentShowView contentShowView;

	public LoadDataTask(ContentShowView contentShowView)
	{
		this.contentShowView=contentShowView;
	}

	@Override
	public final void run()
	{
		try 
		{
			contentShowView.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.debug("ZhuiDebug", "ReadyLoadData");
			// Any exception from building or loading the HTML ends the run without further action.
			contentShowView.webView.loadDataWithBaseURL("", contentShowView.getHtml(), "text/html", "utf-8", ""); // 防止乱码
			ApiClient.debug("ZhuiDebug", "StartLoadData");
		} catch (Exception e)
		{
		}

	}
}
