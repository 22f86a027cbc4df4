/*
 * Loads logistics information for the order named by the action item's actionParam and then shows
 * it. With mode 0 or 1 it opens BaseActivity with the data under "LogisticInfo" and the action
 * item's fields as extras. With a negative mode it adds a WeShopLogisticView to the given
 * container. A loading dialog spans the run, and the context must be an Activity, or a
 * BaseActivity for the view and for server-side error reports.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.BaseActivity;
import unnamed.R;
import cn.ralrotra.client3473680.component.LayoutRelative;
import cn.ralrotra.client3473680.view.WeShopLogisticView;

public final class LogisticTask extends AsyncTask
{
	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem item;
	private InnerItem innerItem;
	private LogisticResult logisticInfo;
	private int mode;
	private Intent intent;
	
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	
	public LogisticTask(Context context, final ActionItem item, final int mode,
			final InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(this.context);
		// Shown from the constructor and dismissed at the end of onPostExecute on every branch.
		this.progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object... params) 
	{
		return loadLogistic();
	}

	@Override
	protected final void onPostExecute(final Object result) 
	{
		final LogisticResult r = (LogisticResult)result;
		
		if(r != null)
		{
			if(r.status.success)
			{
				// A non-negative mode opens a new screen, and a negative mode embeds the view
				// using layoutParams.
				if (mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					// logisticInfo is the same object as r, because loadLogistic stores and
					// returns the same reference.
					intent.putExtra("LogisticInfo", logisticInfo);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);	
					intent.putExtra("InnerItem", innerItem);
					
					// With keepHistory false the opened screen is left out of the back stack.
					if (item.keepHistory == false)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					
					// Mode 0 starts the screen plainly; mode 1 starts it for a result with request
					// code 60234.
					if (mode == 0)
					{
						context.startActivity(intent);
					}
					else if(mode == 1)
					{
						((Activity)context).startActivityForResult(intent, 60234);
					}
				}
				else
				{
					WeShopLogisticView view = new WeShopLogisticView(context);
					view.setLayoutParams(layoutParams);
					view.bind((BaseActivity)context, logisticInfo);
					
					container.addView(view);
				}
			}
			else
			{
				// A server-side failure passes the returned message and status to
				// ActionLauncher.showError.
				ActionLauncher.showError((BaseActivity)this.context, r.status.message, r.status);
			}
		}
		else
		{
			// A null result means getLogisticInfo threw and the exception was only printed.
			ActionLauncher.showError((Activity)this.context, context.getString(R.string.GetDataFailed), null);
		}
		
		progressDialog.dismiss();
		
		super.onPostExecute(r);
	}

	private LogisticResult loadLogistic()
	{
		try 
		{
			// actionParam is passed through unchanged as the lookup key.
			logisticInfo = ApiClient.getLogisticInfo(context, item.actionParam);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return logisticInfo;
	}
}
