/*
 * AsyncTask that confirms receipt of an order. The constructor shows a loading dialog.
 * doInBackground calls the receive endpoint with the action's query and returns the parsed status.
 * onPostExecute closes the dialog, then shows an error or a toast and passes on the result.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;

/**
 * Confirms receipt of an order (action 244, actionParam the order's query). Done, the screen gets
 * result 60235 (its view reloads) and passes it on to the screen that opened it.
 */
public final class OrderReceiveTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private LoadingDialog progressDialog;

	public OrderReceiveTask(Context context, ActionItem item) {
		this.context = context;
		this.item = item;
		// The context must be a BaseActivity, because onPostExecute casts it.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	protected final Object doInBackground(Object... params) {
		try {
			return new LoadResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "") + "/weshop/order/WsOrderReceive." + UrlHelper.extension + "?" + item.actionParam + UrlHelper.getCommonParams(context), 0, false, false).getObject("StatusInfo"));
		} catch (Exception e) {
			e.printStackTrace();
			// A null result tells onPostExecute that the request itself failed, as opposed to the
			// server refusing it.
			return null;
		}
	}

	protected final void onPostExecute(Object result) {
		progressDialog.dismiss();
		LoadResult status = (LoadResult) result;
		if (status == null) {
			ActionLauncher.showError((BaseActivity) context, context.getString(R.string.GetDataFailed), null);
		} else if (!status.success) {
			ActionLauncher.showError((BaseActivity) context, status.message, status);
		} else {
			// On success the activity sets result 60235 and calls its own onActivityResult
			// directly with request 60234, so its view reloads.
			Toast.makeText(context, R.string.order_received, Toast.LENGTH_SHORT).show();
			((BaseActivity) context).setResult(60235);
			((BaseActivity) context).onActivityResult(60234, 60235, null);
		}
	}
}
