/*
 * AsyncTask that requests an action's response in the background while a loading dialog shows,
 * then opens the result. On success, a non-negative openMode starts BaseActivity with the response
 * and action details as extras: mode 0 starts it plainly, and mode 1 starts it for a result with
 * request code 60234. A negative openMode embeds a new ActionView in the given container instead.
 * A null result or a failed status shows an error through ActionLauncher.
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
import cn.ralrotra.client3473680.view.ActionView;

public final class ActionOpenTask extends AsyncTask {

	private Context context;
	private ActionItem action;
	private int openMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private ActionResponse result;
	private LoadingDialog progressDialog;
	private Intent intent;
	private int shareType;
	private String actionParam;

	public ActionOpenTask(Context c, ActionItem action, String actionParam, int shareType, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = c;
		this.action = action;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
		this.shareType = shareType;
		this.actionParam = actionParam;
		// The dialog is shown as soon as the task is constructed, not when it executes.
		// onPostExecute dismisses it after every outcome.
		this.progressDialog = LoadingDialog.create(c);
		
		progressDialog.show();
	}
	
	@Override
	protected Object doInBackground(Object[] arg0) {
		return this.fetchResult();
	}
	
	@Override
	protected void onPostExecute(Object object)
	{
		ActionResponse response = (ActionResponse) object;
		if (this.result != null) {
			if (this.result.status.success) {
				if (this.openMode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ApiFormShowList", this.result);
					this.intent.putExtra("ActionItem", this.action);
					this.intent.putExtra("ZID", this.action.zid);
					this.intent.putExtra("ActionID", this.action.actionId);
					this.intent.putExtra("SourceID", this.action.sourceId);
					this.intent.putExtra("ActionParam", this.action.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					this.intent.putExtra("ShareType", this.shareType);

					// Without keepHistory the started activity gets FLAG_ACTIVITY_NO_HISTORY, so
					// it is not kept in the back stack once left.
					if (!this.action.keepHistory)
					{
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (this.openMode == 0) {
						this.context.startActivity(this.intent);
					}
					else if (this.openMode == 1) {
						((Activity)this.context).startActivityForResult(this.intent, 60234);
					}
				}
				else
				{
					// Embedding needs the context to be a BaseActivity and the container and
					// params passed to the constructor.
					ActionView view = new ActionView(this.context);
					view.setLayoutParams(this.params);
					view.bind((BaseActivity)this.context, this.action, this.result, 0);
					this.container.addView(view);
				}
			} else
				ActionLauncher.showError((Activity)this.context, this.result.status.message, this.result.status);
		}
		else {
			ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.requestfailed), null);
		}

		this.progressDialog.dismiss();
		super.onPostExecute(response);
	}
	
	private ActionResponse fetchResult()
	{
		try
		{
			// The request parameter is the action's own actionParam with this task's actionParam
			// appended directly, with no separator. For example, "&a=1" and "&b=2" give
			// "&a=1&b=2".
			this.result = ApiClient.requestAction(this.context, this.action.zid, this.action.actionId, this.action.sourceId, this.action.actionParam + this.actionParam, this.action, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// When the request throws, result stays null, and onPostExecute reports this as a failed
		// request.
		return this.result;
	}

}
