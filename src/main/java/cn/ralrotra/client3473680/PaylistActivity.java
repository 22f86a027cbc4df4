package cn.ralrotra.client3473680;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.PayResponse;
import unnamed.PayResultDialogListener;
import unnamed.PayResultHandler;
import unnamed.PayTask;

/**
 * Pays one pay type ("ActionItem", its actionId the PayType): fetches the pay order (PayTask) and
 * pays it with the provider; a paid result finishes with the action's uiControl as result code.
 */
public class PaylistActivity extends Activity {
	public ActionItem actionItem;
	private PayResponse payResponse;
	private Dialog progressDialog;
	private final Handler handler = new PayResultHandler(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		progressDialog = LoadingDialog.create(this);
		progressDialog.show();
		new PayTask(this, actionItem, this, actionItem.actionId).execute();
	}

	/** The pay plugin's answer: "success" is confirmed, then the list finishes as paid. */
	protected void onActivityResult(int request, int result, Intent data) {
		super.onActivityResult(request, result, data);
		if (data != null && "success".equals(data.getStringExtra("pay_result"))) {
			new AlertDialog.Builder(this).setTitle(R.string.base_app_title).setMessage(R.string.pay_check_done)
					.setPositiveButton(R.string.ok, new PayResultDialogListener(this)).show();
		}
	}

	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static Handler getHandler(PaylistActivity activity) {
		return activity.handler;
	}

	public static void setProgressDialog(PaylistActivity activity, Dialog dialog) {
		activity.progressDialog = dialog;
	}
}
