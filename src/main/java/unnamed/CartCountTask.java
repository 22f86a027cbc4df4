/*
 * Background task that fetches the shopping cart summary and publishes the item count. The count
 * is stored in MyApplication.cartCount and shown either on a badge TextView or, when an adapter is
 * given, through that adapter's notifyDataSetChanged. The context must be an Activity, because
 * error reporting casts it to one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3473680.MyApplication;
import unnamed.R;

public final class CartCountTask extends AsyncTask
{
	private Context context;
	private TextView badgeView;
	private CartCountResult cartCount;
	private ActionHost adapter;
	/**
	 * When true, the badge stays hidden even when the count is above zero, but its text is still
	 * updated.
	 */
	private boolean hideBadge = false;
	
	public CartCountTask(Context context, TextView badgeView, ActionHost adapter, final boolean hideBadge)
	{
		this.context = context;
		this.badgeView = badgeView;
		this.adapter = adapter;
		this.hideBadge = hideBadge;
	}
	
	@Override
	protected final Object doInBackground(Object... params) 
	{
		return loadCartCount();
	}

	@Override
	protected final void onPostExecute(final Object result) 
	{
		final CartCountResult r = (CartCountResult)result;
		
		if(r != null)
		{
			if(r.status.success)
			{
				// cartCount is the same object as r, because loadCartCount stores and returns the
				// same reference.
				MyApplication.cartCount = cartCount.count;
				
				// The badge is touched only when no adapter is given; with an adapter, that
				// adapter's refresh takes its place.
				if(badgeView != null && this.adapter == null)
				{
					// A count of 3 shows "3" (visible unless hideBadge is set), while a count of 0
					// or less always hides the badge.
					if(cartCount.count > 0)
					{
						if (this.hideBadge)
							badgeView.setVisibility(View.GONE);
						else
							badgeView.setVisibility(View.VISIBLE);
						
						badgeView.setText("" + cartCount.count);
					}
					else
					{
						badgeView.setVisibility(View.GONE);
					}
				}
				
				if (this.adapter != null)
				{
					adapter.notifyDataSetChanged();
				}
				
				
			}
			else
			{
				ActionLauncher.showError((Activity)this.context, r.status.message, r.status);
			}
		}
		else
		{
			// A null result means the request or the parsing threw in the background and the
			// exception was only printed.
			ActionLauncher.showError((Activity)this.context, context.getString(R.string.GetDataFailed), null);
		}
		
		super.onPostExecute(r);
	}

	private CartCountResult loadCartCount()
	{
		try 
		{
			// The URL is the base URL, then "/weshop/order/WsShopCartListSimple.", then
			// UrlHelper.extension, with the common parameters appended after "?".
			String url = String.format("%s/weshop/order/WsShopCartListSimple.%s", UrlHelper.getBaseUrl(this.context, ""), UrlHelper.extension);
			
			url += ("?" + UrlHelper.getCommonParams(this.context));
			
			// If request or parsing throws, cartCount keeps its previous value, which is null for
			// a new task.
			cartCount = new CartCountResult(HttpClient.request(this.context, url, 0, true, false));
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return cartCount;
	}
}
