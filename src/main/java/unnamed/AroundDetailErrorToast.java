/*
 * Shows a long toast that joins the page-load-failed string, ": " and the error description,
 * reaching the activity through the client's detail view. The client's error callback posts it to
 * the UI handler, so the toast is made on that thread.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopAroundDetailView;

final class AroundDetailErrorToast implements Runnable
{
	private AroundDetailWebViewClient client;
	private String message;

	AroundDetailErrorToast(AroundDetailWebViewClient client, String message)
	{
		this.client = client;
		this.message = message;
	}

	@Override
	@TargetApi(8)
	public final void run()
	{
		Toast.makeText(this.client.aroundDetailView.getActivity(this.client.aroundDetailView), this.client.aroundDetailView.getActivity(this.client.aroundDetailView).getString(R.string.page_load_failed) + ": " + this.message, Toast.LENGTH_LONG).show();
	}
}
