/*
 * Loads a nearby shop's details with an AsyncTask and either opens them in BaseActivity or adds
 * them inline to a given container. The constructor creates and shows a LoadingDialog.
 * doInBackground fetches wslocdetails for locId into a ShopDetailResult, and onPostExecute chooses
 * the display by mode and then dismisses the dialog. The Context is cast to Activity, and to
 * BaseActivity for inline display, so it has to be an activity.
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
import cn.ralrotra.client3473680.view.WeShopAroundDetailView;

public final class AroundShopDetailTask extends AsyncTask {
    private Intent intent;
    private ActionItem actionItem;
    private ShopDetailResult result;
    private Context context;
    /**
     * Mode 0 starts the detail activity, mode 1 starts it for result 60234, and any negative value
     * shows the detail inline in container.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private android.widget.RelativeLayout.LayoutParams layoutParams;
    private int locId;
    private LoadingDialog progressDialog;

    public AroundShopDetailTask(Context context, ActionItem actionItem, int mode, int locId, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.actionItem = actionItem;
        this.context = context;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.locId = locId;
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    /**
     * Returns null when the network check fails or the request throws before result is set; the
     * null check in onPostExecute turns both cases into the no-detail error.
     */
    private ShopDetailResult loadShopDetail() {
        try {
            if (BitmapUtils.isNetworkAvailable(context)) {
                String url = UrlHelper.getBaseUrl(this.context, "");
                url = url + "/weshop/shoploc/wslocdetails." + UrlHelper.extension + "?locId=" + this.locId + UrlHelper.getCommonParams(this.context);
                result = new ShopDetailResult(HttpClient.request(this.context, url, 0, true, false));
            } else {
                ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.IgnoreCommitForNetWork), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadShopDetail();
    }

    @Override
    protected final void onPostExecute(Object resultObject) {
        ShopDetailResult shopDetailResult = (ShopDetailResult) resultObject;
        if ((shopDetailResult != null) && (shopDetailResult.detail != null)) {
            // Non-negative modes pass the detail, the ActionItem together with several of its
            // fields, and the InnerItem to BaseActivity as intent extras.
            if (this.mode >= 0) {
                ApiClient.debug("ZhuiDebug", "ActionHandle  shopDetail...." + this.actionItem.type);
                ApiClient.debug("ZhuiDebug", "ActionHandle  shopDetail...." + shopDetailResult);
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("AroundShopDetail", shopDetailResult.detail);
                this.intent.putExtra("ActionItem", this.actionItem);
                this.intent.putExtra("ZID", this.actionItem.zid);
                this.intent.putExtra("ActionID", this.actionItem.actionId);
                this.intent.putExtra("SourceID", this.actionItem.sourceId);
                this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                this.intent.putExtra("InnerItem", this.innerItem);
                // FLAG_ACTIVITY_NO_HISTORY keeps the opened activity out of the back stack once
                // the user leaves it, unless the item asks to keep history.
                if (!this.actionItem.keepHistory) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                if (this.mode == 0) {
                    this.context.startActivity(this.intent);
                } else if (this.mode == 1) {
                    ((Activity) this.context).startActivityForResult(this.intent, 60234);
                }
            } else {
                // Negative modes build a WeShopAroundDetailView in place, size it with the stored
                // layout params and append it to container.
                WeShopAroundDetailView aroundDetailView = new WeShopAroundDetailView(this.context);
                aroundDetailView.setLayoutParams(this.layoutParams);
                aroundDetailView.setData((BaseActivity) this.context, shopDetailResult.detail);
                this.container.addView(aroundDetailView);
            }
        } else {
            ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.NoShopDetailTip), null);
        }
        // Dismissal comes after every branch, so the dialog shown in the constructor closes
        // whatever the outcome.
        this.progressDialog.dismiss();
        super.onPostExecute(shopDetailResult);
    }
}
