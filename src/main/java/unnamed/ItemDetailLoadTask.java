/*
 * Fetches an item's detail data off the main thread, then either opens a screen for it or embeds a
 * detail view into a given container. The constructor shows a loading dialog at once, so the task
 * is meant to be executed right after it is built. doInBackground builds a request URL from the
 * action item's parameter string and parses the reply. onPostExecute runs on the main thread,
 * picks the outcome from the parsed result and the mode, and then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.LayoutRelative;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class ItemDetailLoadTask extends AsyncTask {
	/**
	 * Chooses the outcome. 0 starts the screen, 1 starts it for a result with request code 60234,
	 * and any negative value embeds the view. Other positive values build the intent but start
	 * nothing.
	 */
	private int mode;

	private ActionItem actionItem;
	private Context context;
	private LoadingDialog progressDialog;
	private Intent intent;
	private DetailPageConfig itemInfo;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private InnerItem innerItem;


	public ItemDetailLoadTask(Context context, ActionItem actionItem, int mode,
							  InnerItem innerItem, LayoutRelative container,
							  RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	/**
	 * Any exception, including a failed request or parse, is printed and leaves itemInfo as it
	 * was, which is null on a fresh task. onPostExecute then reports that as a network error.
	 */
	private DetailPageConfig loadItemDetail() {
		try {
			Context context = this.context;
			String actionParam = this.actionItem.actionParam;
			// The action's parameter string is inserted after '?' exactly as stored, and the
			// common parameters are appended directly after it.
			String url = UrlHelper.getBaseUrl(context, "") + "/weshop/item/WsItemDetails." + UrlHelper.extension
					+ "?" + actionParam + UrlHelper.getCommonParams(context);
			itemInfo = new DetailPageConfig(HttpClient.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.itemInfo;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadItemDetail();
	}

	@Override
	protected final void onPostExecute(Object object) {
		DetailPageConfig detailPageConfig = (DetailPageConfig) object;
		if (itemInfo != null) {
			if (itemInfo.status.success) {
				// A negative mode embeds the detail view into the container instead of opening a screen
				if (mode >= 0) {
					intent = new Intent(this.context, BaseActivity.class);
					intent.putExtra("WeShopItemInfo", itemInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the detail screen is not kept on the back stack once
					// the user leaves it.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0)
						context.startActivity(intent);
					else if (mode == 1)
						((Activity) context).startActivityForResult(intent, 60234);
				} else {
					// The casts here and below need the context to be an Activity, and a
					// BaseActivity for embedding.
					WeShopDetailPageView itemBuyView = new WeShopDetailPageView(context);
					itemBuyView.setLayoutParams(this.layoutParams);
					itemBuyView.setData((BaseActivity) context, actionItem, itemInfo);
					container.addView(itemBuyView);
				}
			} else {
				// A reply that parsed but reports failure shows the server's message together with
				// its status.
				ActionLauncher.showError((Activity) context, itemInfo.status.message, itemInfo.status);
			}
		} else {
			// No parsed result means the request or the parse threw, so a generic network-error
			// string is shown.
			ActionLauncher.showError((Activity) context, context.getString(R.string.y3473680_network_error), null);
		}
		// The dialog is dismissed on every path, success or error.
		progressDialog.dismiss();
		super.onPostExecute(detailPageConfig);
	}
}
