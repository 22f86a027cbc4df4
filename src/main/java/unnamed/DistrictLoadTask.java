/*
 * Fetches a city's districts in the background behind a loading dialog, then starts a
 * DistrictListTask with a non-empty list. The dialog is shown from the constructor, the request
 * runs in doInBackground, and onPostExecute reads the stored result field to choose between a
 * network error, the server's own error message, or the next task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.component.LayoutRelative;

public final class DistrictLoadTask extends AsyncTask {
	private int cityId;
	private Context context;
	private InnerItem filter;
	private LoadingDialog dialog;
	private int loadMode;
	private ActionItem action;
	private DistrictResult result;

	protected final Object doInBackground(Object[] params) {
		return loadDistricts();
	}

	protected final void onPostExecute(Object loaded) {
		if (this.result == null) {
			ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.load_failed_check_network), null);
		} else if (!this.result.status.success) {
			ActionLauncher.showError((Activity) this.context, this.result.status.message, this.result.status);
		} else if (this.result.districts.size() > 0) {
			new DistrictListTask(this.context, this.action, this.cityId, this.result.districts, this.loadMode, this.filter, null, null).execute();
		}
		// Reached on every outcome, including an empty district list, so the dialog is always
		// dismissed here.
		this.dialog.dismiss();
		super.onPostExecute((DistrictResult) loaded);
	}

	public DistrictLoadTask(Context context, ActionItem action, int cityId, int mode, InnerItem districtFilter, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.action = action;
		this.context = context;
		this.cityId = cityId;
		this.filter = districtFilter;
		// loadMode is set to 1 here, and that is the value handed on to DistrictListTask.
		this.loadMode = 1;
		this.dialog = LoadingDialog.create(this.context);
		this.dialog.show();
	}

	private DistrictResult loadDistricts() {
		try {
			if (BitmapUtils.isNetworkAvailable(this.context)) {
				Context ctx = this.context;
				String query = this.action.actionParam;
				// The query string from the action's actionParam follows the '?' directly, with
				// the common parameters appended right after it.
				String url = UrlHelper.getBaseUrl(ctx, "") + "/weshop/shoploc/wsdistricts." + UrlHelper.extension + "?" + query + UrlHelper.getCommonParams(ctx);
				this.result = new DistrictResult(HttpClient.request(ctx, url, 0, true, false));
			} else {
				ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.network_unavailable), null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.dialog.dismiss();
		}
		return this.result;
	}
}
