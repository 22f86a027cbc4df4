/*
 * Loads the details of the order named by the action item's actionParam and then shows them. With
 * mode 0 or 1 it opens BaseActivity with the details under "OrderDetailInfo" and the action item's
 * fields as extras. With a negative mode it binds a WeShopOrderDetailPage into the given
 * container. A loading dialog covers the whole run, and the context must be an Activity, or a
 * BaseActivity for the page and for server-side errors.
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
import cn.ralrotra.client3473680.view.WeShopOrderDetailPage;

public final class OrderDetailTask extends AsyncTask
{
	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem item;
	private InnerItem innerItem;
	private OrderDetailResult orderDetail;
	private int mode;
	private Intent intent;
	
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	
	public OrderDetailTask(Context context, final ActionItem item, final int mode,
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
		return loadOrderDetail();
	}

	@Override
	protected final void onPostExecute(final Object result) 
	{
		final OrderDetailResult r = (OrderDetailResult)result;
		
		if(r != null)
		{
			if(r.status.success)
			{
				// A non-negative mode opens a new screen, and a negative mode embeds the page
				// using layoutParams.
				if (mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					// orderDetail is the same object as r, because loadOrderDetail stores and
					// returns the same reference.
					intent.putExtra("OrderDetailInfo", orderDetail);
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
					WeShopOrderDetailPage page = new WeShopOrderDetailPage(context);
					
					page.setLayoutParams(layoutParams);	
					
					// The page is bound before it is added to the container, so it appears already
					// filled.
					page.bind((BaseActivity)context, orderDetail);
					
					container.addView(page);
				}
			}
			else
			{
				// A server-side failure passes the returned message and status to
				// ActionLauncher.showError.
				ActionLauncher.showError((BaseActivity)this.context,  r.status.message, r.status);
			}
		}
		else
		{
			// A null result means getOrderDetail threw and the exception was only printed.
			ActionLauncher.showError((Activity)this.context, context.getString(R.string.GetDataFailed), null);
		}
		
		progressDialog.dismiss();
		
		super.onPostExecute(r);
	}

	private OrderDetailResult loadOrderDetail()
	{
		try 
		{
			// actionParam is passed through unchanged as the order key.
			orderDetail = ApiClient.getOrderDetail(context, item.actionParam);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return orderDetail;
	}
}
