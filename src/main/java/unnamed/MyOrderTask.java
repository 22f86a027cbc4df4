/*
 * Loads the first page of the user's orders, filtered by the action item's actionParam, and then
 * shows it. The constructor also picks a hint string from the last character of actionParam. That
 * hint goes to the opened screen as "hintStr" when the mode is 0 or 1. With a negative mode it
 * goes to WeShopMyOrderView.bind, together with the orders and actionParam, and the view is added
 * to the container. A loading dialog covers the run, and the context must be an Activity, or a
 * BaseActivity for the view and for server-side errors.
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
import cn.ralrotra.client3473680.view.WeShopMyOrderView;

public final class MyOrderTask extends AsyncTask
{
	private LoadingDialog progressDialog;
	private Context context;
	private LayoutRelative container;
	private ActionItem item;
	private InnerItem innerItem;
	private MyOrderResult order;
	private int mode;
	private Intent intent;
	/**
	 * Stays null when actionParam is null or empty, and that null is then passed on as the hint.
	 */
	private String hintStr=null;
	private RelativeLayout.LayoutParams layoutParams;
	
	
	public MyOrderTask(Context context, final ActionItem item, final int mode,
			final InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// the last character of the action parameter selects the hint text
		if(item.actionParam!=null&&!item.actionParam.equals(""))
		{
			// Only the final character is parsed: for "...=5" the type is 5 and the
			// weshop_myorder_dpj string is chosen. A last character that is not a digit throws
			// NumberFormatException from the constructor, before the dialog is created.
			int type = Integer.parseInt(item.actionParam.substring(item.actionParam.length()-1));
			switch(type)
			{
			case 3:hintStr=this.context.getResources().getString(R.string.weshop_myorder_dfk);break;
			case 5:hintStr=this.context.getResources().getString(R.string.weshop_myorder_dpj);break;
			case 4:hintStr=this.context.getResources().getString(R.string.weshop_myorder_dsh);break;
			case 6:hintStr=this.context.getResources().getString(R.string.weshop_myorder_dfh);break;
			case 8:hintStr=this.context.getResources().getString(R.string.weshop_myorder_tk);break;
			// Any digit other than 3, 4, 5, 6 or 8, including 0, falls back to weshop_myorder_all.
			default:hintStr=this.context.getResources().getString(R.string.weshop_myorder_all);break;
			}
		}
		this.progressDialog = LoadingDialog.create(this.context);
		// The dialog is shown only after the hint is chosen, and onPostExecute dismisses it.
		this.progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object... params) 
	{
		return loadMyOrder();
	}

	@Override
	protected final void onPostExecute(final Object result) 
	{
		final MyOrderResult r = (MyOrderResult)result;
		
		if(r != null)
		{
			if(r.status.success)
			{
				if (mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					// order is the same object as r, because loadMyOrder stores and returns the
					// same reference.
					intent.putExtra("Order", order);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);	
					intent.putExtra("InnerItem", innerItem);
					intent.putExtra("hintStr", hintStr);
					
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
					WeShopMyOrderView view = new WeShopMyOrderView(context);
					view.setLayoutParams(layoutParams);
					// The embedded view receives actionParam as well as the hint, alongside the
					// order data.
					view.bind((BaseActivity)context, order, hintStr, item.actionParam);
					
					container.addView(view);
				}
			}
			else
			{
				// order is the non-null r here, so its status message is what gets reported.
				ActionLauncher.showError((BaseActivity)this.context,  order.status.message, order.status);
			}
		}
		else
		{
			// A null result means getMyOrders threw and the exception was only printed.
			ActionLauncher.showError((Activity)this.context, context.getString(R.string.GetDataFailed), null);
		}
		
		progressDialog.dismiss();
		
		super.onPostExecute(r);
	}

	private MyOrderResult loadMyOrder()
	{
		try 
		{
			// Arguments 20 and 1 are passed in that order after actionParam.
			order = ApiClient.getMyOrders(context, item.actionParam,20, 1);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return order;
	}
}
