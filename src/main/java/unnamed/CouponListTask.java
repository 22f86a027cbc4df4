/*
 * Fetches the first page of coupons, up to 20 and chosen by the action item's actionParam, and
 * then shows the list. With mode 0 or 1 it opens BaseActivity with the list under "useCouponList"
 * and the action item's fields as extras. With a negative mode it binds an MListView into the
 * given container. A loading dialog covers the whole run, and the context must be an Activity, or
 * a BaseActivity for the embedded list.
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
import cn.ralrotra.client3473680.view.MListView;

public final class CouponListTask extends AsyncTask
{
	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem item;
	private InnerItem innerItem;
	private CouponListResult couponList;
	private int mode;
	private Intent intent;
	
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	
	public CouponListTask(Context context, final ActionItem item, final int mode,
			final InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// Shown at construction time and dismissed in onPostExecute, whatever the outcome.
		this.progressDialog = LoadingDialog.create(this.context);
		this.progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object... params) 
	{
		return loadCoupons();
	}

	@Override
	protected final void onPostExecute(final Object result) 
	{
		final CouponListResult r = (CouponListResult)result;
		
		// couponList is the same object as result, because loadCoupons stores and returns the same
		// reference.
		if(couponList != null)
		{
			if(couponList.status.success)
			{
				// A non-negative mode opens a new screen, and a negative mode adds an MListView to
				// the container.
				if (mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("useCouponList", couponList);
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
					MListView view = new MListView(context);
					view.setLayoutParams(layoutParams);
					// Unlike the other list views, the embedded list also receives the action
					// item, alongside the coupon data.
					view.bind((BaseActivity)context, item,couponList);
					container.addView(view);
				}
			}
			else
			{
				ActionLauncher.showError((Activity)this.context,couponList.status.message, couponList.status);
			}
		}
		else
		{
			// Reached when getCouponList threw, which leaves couponList null.
			ActionLauncher.showError((Activity)this.context, context.getString(R.string.GetDataFailed), null);
		}
		
		progressDialog.dismiss();
		
		super.onPostExecute(r);
	}

	private CouponListResult loadCoupons()
	{
		try 
		{
			// Page 1 with a page size of 20, filtered by actionParam.
			couponList = ApiClient.getCouponList(context, item.actionParam, 1, 20);
		} 
		catch (Exception e) {
			e.printStackTrace();
			// On failure the dialog is dismissed here as well as in onPostExecute.
			this.progressDialog.dismiss();
		}
		
		return couponList;
	}
}
