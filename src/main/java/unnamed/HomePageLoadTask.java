/*
 * Loads a home page for an action in the background, then either opens it in a new BaseActivity or
 * embeds it as a personal-center view inside a given container. A loading dialog is shown as soon
 * as the task is constructed and dismissed once the result is handled. The fetched page is kept in
 * the homePage field, which onPostExecute reads. A server error or a missing result is reported
 * through ActionLauncher.showError.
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
import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask {

	private Context context;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private HomePageData homePage;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private int launchMode;
	private LoadingDialog progressDialog;
	private Intent intent;

	/**
	 * context must be an Activity for error reporting and for mode 1, and a BaseActivity when the
	 * page is embedded.
	 */
	public HomePageLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		// The dialog appears before execute is called, so it shows even while the task waits to
		// run.
		this.progressDialog.show();
	}
	
    @Override
    protected final Object doInBackground(Object[] params) {
    	return this.loadHomePage();
    }
    
    @Override
    protected final void onPostExecute(Object o) {
		final HomePageData data = (HomePageData) o;
	    // homePage stays null when the fetch throws, which leads to the generic failure message
	    // below.
	    if (this.homePage != null) {
			if (this.homePage.status.success) {
				// A negative launch mode embeds the page in the container instead of starting an activity
				if (this.launchMode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("HomePage", this.homePage);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);

					// FLAG_ACTIVITY_NO_HISTORY keeps the new activity out of the back stack once
					// the user leaves it.
					if (!this.actionItem.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
                    // Mode 0 starts the activity plainly; mode 1 starts it for a result under
                    // request code 60234.
                    if (launchMode == 0)
                        this.context.startActivity(this.intent);
                    else if (launchMode == 1)
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
				} else {
					WeShopPersonalCenterView weShopView = new WeShopPersonalCenterView(this.context);
					weShopView.setLayoutParams(this.layoutParams);
					weShopView.setData((BaseActivity) this.context, this.actionItem, this.homePage);
					this.container.addView(weShopView);
				}
			} else {
				ActionLauncher.showError((Activity) this.context, this.homePage.status.message, this.homePage.status);
			}
		}
	    else
	    {
	    	ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.msg_find_data_failed), null);
	    }

		// Dismissal runs on every path through this method.
		this.progressDialog.dismiss();	    
    	super.onPostExecute(data);
    }

	private HomePageData loadHomePage() {
		try
		{
            // The arguments 1 and 20 are passed unchanged to ApiClient.getHomePage.
            this.homePage = ApiClient.getHomePage(this.context, this.actionItem.actionParam, 1, 20);
		} catch (Exception e)
		{
			e.printStackTrace();
			this.progressDialog.dismiss();
		}
		
        return this.homePage;
	}
}
