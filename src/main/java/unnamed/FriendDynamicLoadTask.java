/*
 * Loads the first page of friend activity (page 1, 20 entries) in the background behind a loading
 * dialog, then shows it in one of two ways. With a non-negative launch mode it starts BaseActivity
 * with the list and the action item's fields as extras: directly for mode 0, or for a result under
 * request code 60234 for mode 1. With a negative mode it builds a WeShopFriendDynamicView and adds
 * it to the given container. A failed reply or a failed request ends in an error display instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.component.LayoutRelative;
import cn.ralrotra.client3473680.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask {
    private FriendDynamicList result;
    private int launchMode;
    private Context context;
    private ActionItem actionItem;
    private Intent intent;
    private InnerItem innerItem;
    private LoadingDialog loadingDialog;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * The dialog appears as soon as the task is constructed, before execute is called. It is
     * dismissed at the end of onPostExecute.
     */
    public FriendDynamicLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.loadingDialog = LoadingDialog.create(context);
        this.loadingDialog.show();
    }

    /**
     * Stores the list in a field as well as returning it, and onPostExecute reads the field rather
     * than its argument. Any exception leaves the field null, which later leads to the
     * network-failure message.
     */
    private FriendDynamicList loadFriendDynamic() {
        try {
            this.result = ApiClient.getFriendDynamics(this.context, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            this.loadingDialog.dismiss();
        }
        return this.result;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        return loadFriendDynamic();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        FriendDynamicList list = (FriendDynamicList) obj;
        if (this.result != null) {
            if (this.result.status.success) {
                // Negative modes embed the list in place. The context must then be a BaseActivity,
                // and the container and layout params must be set.
                if (this.launchMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("FriendDynamicList", this.result);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Without keepHistory, FLAG_ACTIVITY_NO_HISTORY keeps the new activity off the
                    // back stack once the user leaves it.
                    if (!this.actionItem.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 1 casts the context to Activity to get a result back. Modes above 1
                    // build the intent but start nothing.
                    if (this.launchMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.launchMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    WeShopFriendDynamicView view = new WeShopFriendDynamicView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    view.bindData((BaseActivity) this.context, this.result);
                    this.container.addView(view);
                }
            } else {
                // The reply arrived but failed, so the server's own message and status are shown.
                ActionLauncher.showError((Activity) this.context, this.result.status.message, this.result.status);
            }
        } else {
            // A null result means the request threw, so the generic network-failure string is
            // shown.
            ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.load_failed_check_network), null);
        }
        // Runs on every path, including when loadFriendDynamic already dismissed the dialog after
        // an exception.
        this.loadingDialog.dismiss();
        super.onPostExecute(list);
    }
}
