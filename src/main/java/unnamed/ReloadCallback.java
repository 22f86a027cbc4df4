package unnamed;

import cn.ralrotra.client3473680.view.ContentShowView;

/**
 * Refresh callback that reloads the content view's WebView page.
 */
public final class ReloadCallback implements RefreshCallback
{
	private ContentShowView contentShowView;

	public ReloadCallback(ContentShowView view) {
		contentShowView=view;
	}

	@Override
	public final void onRefresh() {
		contentShowView.webView.reload();
	}
}
