/*
 * Builds the user page in code when bind is called. The page has a name line, an options button,
 * an info button, a row of four equal-width order-filter buttons and a thin orange indicator under
 * them. The constructor only sets vertical orientation. bind fills the view, sets the title bar
 * and registers this view as the activity's result listener, so onActivityResult receives that
 * activity's results. Listener classes reach the activity and account string through the static
 * accessors, move the indicator with offsetIndicator and record the chosen shortcut with
 * setCurrentAction.
 */
package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionRequestClickListener;
import unnamed.ActivityResultListener;
import unnamed.PendingPaymentClickListener;
import unnamed.PendingReceiptClickListener;
import unnamed.PendingReviewClickListener;
import unnamed.RefundOrdersClickListener;
import unnamed.UserInfoOptionClickListener;
import unnamed.UserInfoResult;

/**
 * The user's page (action 241, "UserInfo"): the names, the options button, the order filter
 * shortcuts (FilterType 3/4/5/8) and the indicator under them. A logout from the options closes it.
 */
public class WeShopUserInfoView extends LinearLayout implements ActivityResultListener {
	private BaseActivity activity;
	/**
	 * Empty until bind copies userInfo.hideAccount; listeners read it through getHideAccount.
	 */
	private String hideAccount = "";
	private int currentAction;
	/**
	 * Exists only after bind, which offsetIndicator therefore requires.
	 */
	private View indicator;

	public WeShopUserInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, UserInfoResult userInfo, String plusParams) {
		this.activity = activity;
		this.hideAccount = userInfo.hideAccount;
		TextView name = new TextView(activity);
		// The user name and nickname share one TextView, split by a newline.
		name.setText(activity.getString(R.string.myusername) + "\uff1a" + userInfo.userName + "\n" + userInfo.nickName);
		addView(name);
		Button options = new Button(activity);
		options.setText(R.string.menu_key_setting);
		options.setOnClickListener(new UserInfoOptionClickListener(this));
		addView(options);
		Button info = new Button(activity);
		info.setText(R.string.userinfo);
		info.setOnClickListener(new ActionRequestClickListener(this));
		addView(info);
		LinearLayout orders = new LinearLayout(activity);
		addOrderButton(orders, R.string.order_pending_payment, new PendingPaymentClickListener(this));
		addOrderButton(orders, R.string.order_pending_receipt, new PendingReceiptClickListener(this));
		addOrderButton(orders, R.string.order_pending_review, new PendingReviewClickListener(this));
		addOrderButton(orders, R.string.order_refund, new RefundOrdersClickListener(this));
		addView(orders);
		indicator = new View(activity);
		indicator.setBackgroundResource(R.color.border_orange);
		// The indicator is one fifth of activity.screenWidth wide and 4 pixels high; on a
		// 1080-pixel screen that is 216 pixels.
		addView(indicator, new LayoutParams(activity.screenWidth / 5, 4));
		activity.initTitleBar(activity.getString(R.string.userinfo), null);
		// Replaces the activity's result listener, so later results go to onActivityResult below.
		activity.resultListener = this;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 10099 with the isFromUserInfo extra set closes the screen; data is read
		// only once the code matches, because && short-circuits.
		if (resultCode == 10099 && data.getBooleanExtra("isFromUserInfo", false)) {
			activity.finish();
		}
	}

	private void addOrderButton(LinearLayout row, int label, View.OnClickListener listener) {
		Button button = new Button(activity);
		button.setText(label);
		button.setOnClickListener(listener);
		// Zero width with weight 1 splits the horizontal row equally, so each of the four buttons
		// gets a quarter.
		row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static String getHideAccount(WeShopUserInfoView view) {
		return view.hideAccount;
	}

	public static void setCurrentAction(WeShopUserInfoView view, int action) {
		view.currentAction = action;
	}

	/** Moves the shortcut indicator by step pixels. */
	public static void offsetIndicator(WeShopUserInfoView view, int step) {
		// Adds to the current translation rather than setting it, so callers pass a signed step:
		// at 216, a step of -216 returns the indicator to 0.
		view.indicator.setTranslationX(view.indicator.getTranslationX() + step);
	}
}
