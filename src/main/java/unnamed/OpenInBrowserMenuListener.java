package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3473680.view.ContentShowView;

/**
 * Menu handler that opens the content view's web URL in an external app through an ACTION_VIEW
 * intent, and does nothing when no URL is set.
 */
public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView contentShowView;

	public OpenInBrowserMenuListener(ContentShowView view) {
		contentShowView=view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// OPEN IN BROWSER
		if (contentShowView.webUrl != null)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(contentShowView.webUrl));
			contentShowView.context.startActivity(intent);
		}
		// Returns false so the click is not consumed.
		return false;
	}
}
