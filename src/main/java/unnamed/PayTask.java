/*
 * Starts a payment in two steps. In the background it requests the order from the pay service and
 * stores the response on the activity; on the UI thread, onPostExecute then uses that stored
 * response according to payType. Type 2 checks the order with PaymentOrderChecker and, on a
 * nonzero answer, offers to install a plugin; type 1 hands the order number to PayExecutor with
 * the activity's handler. A failed request closes the progress view and shows a toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3473680.PaylistActivity;

public final class PayTask extends AsyncTask
{

    protected final Object doInBackground(Object params[])
    {
        return requestPayment();
    }

    protected final void onPostExecute(Object result)
    {
    	// result cannot be null, because requestPayment returns a boxed primitive.
    	Boolean success = (Boolean)result;
        if (success.booleanValue())
        {
            try
            {
                // Any other payType does nothing here and leaves the progress view open.
                switch (payType)
                {
                case 2: // '\002'
                    activity.dismissProgress();
                    String OrderNo = PaylistActivity.getPayResponse(activity).orderNo;
                    // A nonzero check shows the install prompt; both buttons get listeners that
                    // hold this task.
                    if (PaymentOrderChecker.check(activity, null, null, OrderNo, "00") != 0)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setIcon(R.drawable.dialog_warning_icon).setTitle(R.string.dialog_hint_title).setMessage(R.string.pay_plugin_required).setPositiveButton(R.string.pay_plugin_install, new PayAlertPositiveListener(this)).setNegativeButton(R.string.pay_plugin_cancel, new PayAlertNegativeListener(this));
                        builder.create().show();
                    }
                    break;

                case 1: // '\001'
                    // The progress view is replaced by a pay-in-progress dialog only when the
                    // executor reports true.
                    if (new PayExecutor().pay(PaylistActivity.getPayResponse(activity).orderNo, PaylistActivity.getHandler(activity), 1, activity))
                    {
                        activity.dismissProgress();
						PaylistActivity.setProgressDialog(activity, ApiClient.showProgress(activity, null, activity.getString(R.string.pay_in_progress), false));
                    }
                    break;
                }
            }
            catch (Exception exception)
            {
                // An exception here shows the toast but leaves the progress view open.
                Toast.makeText(activity, R.string.pay_start_failed, Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            activity.dismissProgress();
            Toast.makeText(activity, R.string.pay_start_failed, Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(success);
    }

    public PayTask(PaylistActivity payListActivity, ActionItem request, Context context, int payType)
    {
        super();
        activity = payListActivity;
        this.request = request;
        this.context = context;
        this.payType = payType;
    }
    
    /**
     * Returns false on a failed status or any exception, and true otherwise.
     */
    private Boolean requestPayment()
	{
		boolean success = true;
		try {
			PaylistActivity activity = this.activity;
			android.content.Context context = this.context;
			ActionItem request = this.request;
			int i = payType;
			// actionParam is appended directly after the ZID value, so it must carry its own "&"
			// separator.
			String server = UrlHelper.getBaseUrl(context, request.serverUrl);
			// Layout:
			// base/pay/PayGet.<ext>?ActionID=..&SourceID=..&ZID=<zid><actionParam>&PayType=<type>&UIControl=..
			// followed by the common parameters.
			server = (new StringBuilder(String.valueOf(server)))
					.append("/pay/PayGet." + UrlHelper.extension)
					.append("?ActionID=" + request.actionId)
					.append("&SourceID=" + request.sourceId)
					.append("&ZID=" + request.zid + request.actionParam)
					.append("&PayType=" + i)
					.append("&UIControl=" + request.uiControl)
					.append(UrlHelper.getCommonParams(context))
					.toString();
			// The fourth argument is true only when cacheTime is zero or more.
			PayResponse response = new PayResponse(HttpClient.request(context, server, request.cacheTime, request.cacheTime >= 0, false));
			PaylistActivity.setPayResponse(activity, response);
			// Read back from the activity, where onPostExecute also finds the order number.
			success = PaylistActivity.getPayResponse(this.activity).status.success;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

    /**
     * Package-visible so the plugin prompt listeners can reach the activity.
     */
    final PaylistActivity activity;
    private ActionItem request;
    private Context context;
    private int payType;
}
