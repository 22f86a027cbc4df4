/*
 * Starts the payment screen for a trade or a payee read from the action item's actionParam.
 * doInBackground takes TID or toUID from the "&"-separated segments and launches WeShopPayActivity
 * for a result, together with the item's payTypeList. It returns any parse exception so that
 * onPostExecute can show a failure toast. The loading dialog is shown from the constructor and
 * dismissed when the task finishes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.WeShopPayActivity;

public final class PayStartTask extends AsyncTask
{
	private Context context;
	private LoadingDialog progressDialog;
	private ActionItem item;
	
	public PayStartTask(Context context, ActionItem item)
	{
		this.context = context;
		this.item = item;
		this.progressDialog = LoadingDialog.create(this.context);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object... params) 
	{
		// Both ids stay 0 when no segment mentions them, so the pay screen can receive 0 for
		// either or both.
		long tid = 0;
		long toUID = 0;
		// only the first segment holding either TID or toUID is read
		String[] temp = item.actionParam.split("&");
		try
		{
			for(int i = 0; i < temp.length; i++)
			{
				if(temp[i].indexOf("TID") >= 0)
				{
					// For example, "TID=123&x=1" gives tid 123. A segment with no value after "=" or a
					// non-number throws here, and no pay screen is opened.
					tid = Long.parseLong(temp[i].split("=")[1]);
					break;
				}
				else if(temp[i].indexOf("toUID") >= 0)
				{
					toUID = Long.parseLong(temp[i].split("=")[1]);
					break;
				}
			}
		}
		catch (Exception e)
		{
			// The exception is returned as the result instead of being thrown, and this is what
			// makes onPostExecute show the failure toast.
			return e;
		}
		
		Intent intent = new Intent(context, WeShopPayActivity.class);
		intent.putExtra("TID", tid);
		intent.putExtra("toUID", toUID);
		intent.putExtra("PayTypeList", item.payTypeList);
		// The extra "ResultCode" carries 60235, while the launch itself uses request code 60234.
		intent.putExtra("ResultCode", 60235);
		
		((BaseActivity)context).startActivityForResult(intent, 60234);
		
		return null;
	}
	
	@Override
	protected final void onPostExecute(final Object result) 
	{
		progressDialog.dismiss();
		// A non-null result is always the parse exception returned above; a successful launch
		// returns null, so no toast is shown.
		if (result != null)
		{
			Toast.makeText(context, R.string.pay_start_failed, Toast.LENGTH_SHORT).show();
		}
		
		super.onPostExecute(result);
	}
}
