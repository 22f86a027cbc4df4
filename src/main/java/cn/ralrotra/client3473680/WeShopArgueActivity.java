/*
 * Sets up the order complaint form. The order's query comes from the incoming action, and the
 * submit listener reaches the order, the message field and the loading dialog through the static
 * getters. The loading dialog is created here but not shown.
 */
package cn.ralrotra.client3473680;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.ActionItem;
import unnamed.ArgueSubmitClickListener;
import unnamed.FinishClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderGroup;

/**
 * A complaint about an order (the "ActionItem" extra's actionParam is the order's query): the
 * message goes to WsOrderArgue and the screen closes with 60235.
 */
public class WeShopArgueActivity extends Activity {
	/**
	 * Created along with the activity, so onCreate can set its query directly; the ActionItem
	 * extra must be present or reading actionParam throws.
	 */
	private OrderGroup order = new OrderGroup();
	private EditText messageInput;
	private LoadingDialog progressDialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_argue);
		order.query = ((ActionItem) getIntent().getSerializableExtra("ActionItem")).actionParam;
		messageInput = (EditText) findViewById(R.id.argue_message);
		progressDialog = LoadingDialog.create(this);
		findViewById(R.id.argue_back).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitClickListener(this));
	}

	public static OrderGroup getOrder(WeShopArgueActivity activity) {
		return activity.order;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}

	public static LoadingDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}
}
