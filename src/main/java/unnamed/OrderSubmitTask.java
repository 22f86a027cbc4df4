/*
 * Sends an order confirmation request built from the action item's actionParam and then shows the
 * returned order data. With mode 0 or 1 it opens BaseActivity with the data under "WsOrderInfo"
 * and the action item's fields as extras. With a negative mode it adds a WeShopOrderSubmitView to
 * the given container. The request is built and sent in loadOrderSubmit, and a loading dialog
 * covers the run. The context must be an Activity, or a BaseActivity for the embedded view.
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
import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask
{
	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem item;
	private InnerItem innerItem;
	private OrderSubmitResult submitInfo;
	private int mode;
	private Intent intent;
	
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	
	public OrderSubmitTask(Context context, final ActionItem item, final int mode,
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
		return loadOrderSubmit();
	}

	@Override
	protected final void onPostExecute(final Object result) 
	{
		final OrderSubmitResult r = (OrderSubmitResult)result;
		
		if(r != null)
		{
			if(r.status.success)
			{
				// A non-negative mode opens a new screen, and a negative mode embeds the view
				// using layoutParams.
				if (mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					// submitInfo is the same object as r, because loadOrderSubmit stores and
					// returns the same reference.
					intent.putExtra("WsOrderInfo", submitInfo);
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
					WeShopOrderSubmitView view = new WeShopOrderSubmitView(context);
					view.setLayoutParams(layoutParams);
					view.bind((BaseActivity)context, submitInfo);
					
					container.addView(view);
				}
			}
			else
			{
				ActionLauncher.showError((Activity)this.context, r.status.message, r.status);
			}
		}
		else
		{
			// A null result means building, sending or parsing threw and the exception was only
			// printed.
			ActionLauncher.showError((Activity)this.context, context.getString(R.string.GetDataFailed), null);
		}
		
		progressDialog.dismiss();
		
		super.onPostExecute(r);
	}

	private OrderSubmitResult loadOrderSubmit()
	{
		try 
		{
			String PostString = "";

			// The path is the base URL, then "/weshop/order/WsOrderConfirm.", then
			// UrlHelper.extension.
			String url = String.format("%s/weshop/order/WsOrderConfirm.%s", UrlHelper.getBaseUrl(context, ""), UrlHelper.extension);

			// actionParam is used as the start of the query string exactly as it is, with no
			// encoding.
			PostString = item.actionParam;

			// Nothing is inserted between actionParam and the common parameters, so with
			// actionParam "a=1&" the query becomes "?a=1&" followed directly by the common
			// parameters. Any separator has to come from one of the two strings.
			url += ("?" + PostString + UrlHelper.getCommonParams(context));

			
			// The response is parsed straight into the result; if anything throws, submitInfo
			// keeps its earlier value, which is null for a new task.
			submitInfo = new OrderSubmitResult(HttpClient.request(context, url, 0, true, false));
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return submitInfo;
	}
}
