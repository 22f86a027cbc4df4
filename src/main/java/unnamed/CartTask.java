/*
 * Loads the shopping cart list in the background and then shows it in one of two ways. With mode 0
 * or 1 it opens BaseActivity, passing the list and the action item's fields as extras. With a
 * negative mode it builds a WeShopCartView and adds it to the given container. A loading dialog is
 * shown from the constructor until onPostExecute, and the context must be an Activity, or a
 * BaseActivity for the embedded view.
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
import cn.ralrotra.client3473680.view.WeShopCartView;

public final class CartTask extends AsyncTask
{
	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem item;
	private InnerItem innerItem;
	private CartListResult cartList;
	private int mode;
	private Intent intent;
	
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	
	public CartTask(Context context, final ActionItem item, final int mode,
			final InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog appears as soon as the task is built, before execute, and is dismissed at the
		// end of onPostExecute on every path.
		this.progressDialog = LoadingDialog.create(this.context);
		this.progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object... params) 
	{
		return loadCart();
	}

	@Override
	protected final void onPostExecute(final Object result) 
	{
		final CartListResult r = (CartListResult)result;
		
		if(r != null)
		{
			if(r.status.success)
			{
				// A non-negative mode opens a new screen; a negative mode embeds the cart view in
				// the container using layoutParams.
				if (mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					// cartList is the same object as r, because loadCart stores and returns the
					// same reference.
					intent.putExtra("ShopCartListInfo", cartList);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);	
					intent.putExtra("InnerItem", innerItem);
					
					// With keepHistory false the opened screen is not kept in the back stack once
					// the user leaves it.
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
					WeShopCartView view = new WeShopCartView(context);
					view.setLayoutParams(layoutParams);
					// The view is bound before it is added, so it goes into the container already
					// filled with the cart data.
					view.bind((BaseActivity)context, cartList);
					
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
			// A null result means ApiClient.getCartList threw and the exception was only printed.
			ActionLauncher.showError((Activity)this.context, context.getString(R.string.GetDataFailed), null);
		}
		
		progressDialog.dismiss();
		
		super.onPostExecute(r);
	}

	private CartListResult loadCart()
	{
		try 
		{
			// If this throws, cartList stays null and onPostExecute reports GetDataFailed.
			cartList = ApiClient.getCartList(context);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return cartList;
	}
}
