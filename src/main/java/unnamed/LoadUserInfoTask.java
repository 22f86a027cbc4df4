/*
 * Loads the current user's info in the background behind a loading dialog, then acts on the result
 * in onPostExecute. On success it either opens BaseActivity with the user info and the action's
 * fields as extras, or adds a WeShopUserInfoView into the given layout. On failure it shows an
 * error through ActionLauncher. The dialog is shown in the constructor and dismissed at the end of
 * onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.component.LayoutRelative;
import cn.ralrotra.client3473680.view.WeShopUserInfoView;

public final class LoadUserInfoTask extends AsyncTask
{
	private Intent intent;
	private InnerItem innerItem;
	/**
	 * 0 starts the activity, 1 starts it for a result, any other non-negative value builds the
	 * intent but starts nothing, and a negative value shows the view inline; modes 1, negative and
	 * errors cast the context to an activity.
	 */
	private int mode;
	private Context context;
	private LoadingDialog progressDialog;
	private ActionItem item;
	private LayoutRelative layout;
	private UserInfoResult userInfo;
	private RelativeLayout.LayoutParams layoutParams;
	private String plusParams;
	
	public LoadUserInfoTask(Context context, ActionItem actionItem, String plusParams, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.item = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.plusParams = plusParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	/**
	 * An exception is printed and leaves userInfo null, which onPostExecute reports as a load
	 * failure asking to check the network.
	 */
	private UserInfoResult loadUserInfo()
	{
		try
		{
			this.userInfo = ApiClient.fetchUserInfo(this.context);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return this.userInfo;
	}

	@Override
	protected final Object doInBackground(final Object[] array)
	{
		return this.loadUserInfo();
	}

	@Override
	protected final void onPostExecute(final Object o)
	{
		final UserInfoResult loadResult = (UserInfoResult)o;
		if (loadResult != null)
		{
			if (loadResult.info.success)
			{
				// A negative mode shows the user info inline instead of opening an activity
				if (this.mode >= 0)
				{
					(this.intent = new Intent(this.context, BaseActivity.class)).putExtra("UserInfo", userInfo);
					this.intent.putExtra("PlusParams", this.plusParams);
					this.intent.putExtra("ActionItem", item);
					this.intent.putExtra("ZID", item.zid);
					this.intent.putExtra("ActionID", item.actionId);
					this.intent.putExtra("SourceID", item.sourceId);
					this.intent.putExtra("ActionParam", item.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory the opened activity is dropped from the back stack once
					// the user leaves it.
					if (!this.item.keepHistory)
					{
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.mode == 0)
					{
						this.context.startActivity(this.intent);
					}
					else if (this.mode == 1)
					{
						((Activity)this.context).startActivityForResult(this.intent, 60234);
					}
				}
				else
				{
					final WeShopUserInfoView view = new WeShopUserInfoView(this.context);
					view.setLayoutParams(this.layoutParams);
					view.bind((BaseActivity)this.context, this.userInfo, plusParams);
					this.layout.addView(view);
				}
			}
			else
			{
				ActionLauncher.showError((Activity)this.context, loadResult.info.message, loadResult.info);
			}
		}
		else
		{
			ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.load_failed_check_network), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(loadResult);
	}
}
