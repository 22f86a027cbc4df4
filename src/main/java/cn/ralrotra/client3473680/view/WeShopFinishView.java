package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionCallback;
import unnamed.BackToMainClickListener;
import unnamed.FilterAllClickListener;
import unnamed.FinishResultCallback;
import unnamed.FinishKeyListener;
import unnamed.UserMessageClickListener;

/**
 * The order finished page (type 200003, "buyok"): bought and paid, or ordered and not paid yet;
 * back to the home screen, to all my orders, a message to the seller (toUid), or closed with result 1 (close button or back key).
 */
public class WeShopFinishView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private ActionCallback closeCallback;

	public WeShopFinishView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, boolean buyOk, long toUid) {
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_finish_view, this);
		((TextView) findViewById(R.id.finish_text)).setText(buyOk ? R.string.finish_ok : R.string.finish_unpaid);
		findViewById(R.id.finish_home).setOnClickListener(new BackToMainClickListener(this));
		findViewById(R.id.finish_orders).setOnClickListener(new FilterAllClickListener(this));
		findViewById(R.id.finish_message).setOnClickListener(new UserMessageClickListener(this, toUid));
		closeCallback = new FinishResultCallback(this);
		findViewById(R.id.finish_close).setOnClickListener(this);
		activity.backKeyListener = new FinishKeyListener(this);
	}

	public void onClick(View v) {
		closeCallback.refresh();
		activity.finish();
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
