/*
 * Lists the pay types passed in the intent for the trades being paid and hands the chosen type to
 * PaylistActivity. The trade ids travel in that type's actionParam. When the pay list returns with
 * any result other than cancelled, the user is asked to confirm, and PayCheckClickListener
 * receives the caller's ResultCode extra. The listeners and PayResultHandler2 reach the trade ids,
 * receiver id, request code, pay config and handler through the static getters.
 */
package cn.ralrotra.client3473680;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayCheckClickListener;
import unnamed.PayConfirmClickListener;
import unnamed.PayResponse;
import unnamed.PayResultHandler2;

/**
 * The pay screen of the trades just ordered (TID or TIDs): the pay types; a type opens the pay
 * list (PaylistActivity), and its return asks whether the payment is done, which the server checks.
 */
public class WeShopPayActivity extends Activity implements AdapterView.OnItemClickListener {
	private long tid;
	private String tids;
	private long toUid;
	private int requestCode;
	private ArrayList payTypes;
	private PayResponse payConfig;
	private ProgressDialog progress;
	private final Handler handler = new PayResultHandler2(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		tid = intent.getLongExtra("TID", 0);
		// Without a TIDs extra, the single TID becomes the string. Example: TID 1234 and no TIDs
		// gives "1234"; a missing TID reads as 0 and gives "0".
		tids = intent.hasExtra("TIDs") ? intent.getStringExtra("TIDs") : "" + tid;
		toUid = intent.getLongExtra("toUID", 0);
		// The ResultCode extra is stored as requestCode and passed to PayCheckClickListener; it is
		// not the code this screen uses for its own requests.
		requestCode = intent.getIntExtra("ResultCode", 0);
		// PayTypeList must be present, and each entry is cast to ActionItem to read its title.
		payTypes = (ArrayList) intent.getSerializableExtra("PayTypeList");
		setContentView(R.layout.weshop_pay);
		// Titles are copied in the same order as payTypes, so a row position indexes payTypes
		// directly.
		ArrayList titles = new ArrayList();
		for (int i = 0; i < payTypes.size(); i++) {
			titles.add(((ActionItem) payTypes.get(i)).title);
		}
		ListView list = (ListView) findViewById(R.id.pay_types);
		list.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(this);
		findViewById(R.id.pay_leave).setOnClickListener(new PayConfirmClickListener(this));
	}

	/** Pays the trades with the picked type. */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ActionItem payType = (ActionItem) payTypes.get(position);
		// Changes the ActionItem held in payTypes itself, so it carries the trade ids when put
		// into the intent. Example: tids "12,13" gives "&TIDs=12,13".
		payType.actionParam = "&TIDs=" + tids;
		// 60234 is the request code that onActivityResult checks.
		startActivityForResult(new Intent(this, PaylistActivity.class).putExtra("ActionItem", payType), 60234);
	}

	/** Back from a payment that says it is done: the server is asked whether the trades are paid. */
	protected void onActivityResult(int request, int result, Intent data) {
		super.onActivityResult(request, result, data);
		// Any result except RESULT_CANCELED counts, and results of other requests are ignored.
		if (request == 60234 && result != RESULT_CANCELED) {
			// The negative button only dismisses the dialog; only the positive button starts the
			// check.
			new AlertDialog.Builder(this).setTitle(R.string.base_app_title).setMessage(R.string.pay_check_question)
					.setPositiveButton(R.string.pay_check_done, new PayCheckClickListener(this, requestCode))
					.setNegativeButton(R.string.cancel, null).show();
		}
	}

	public void hideProgress() {
		// Does nothing when progress is null.
		if (progress != null) {
			progress.dismiss();
		}
	}

	public static long getTid(WeShopPayActivity activity) {
		return activity.tid;
	}

	public static String getTids(WeShopPayActivity activity) {
		return activity.tids;
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.toUid;
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.requestCode;
	}

	public static PayResponse getPayConfig(WeShopPayActivity activity) {
		return activity.payConfig;
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}
}
