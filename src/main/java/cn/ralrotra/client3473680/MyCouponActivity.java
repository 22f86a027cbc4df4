/*
 * Shows the signed-in user's coupons in a paged list and runs every load and coupon change on a
 * new thread. CouponPageLoadRunnable fetches one page, CouponLoadRunnable the full list, and the
 * draw, accept and reject tasks change one coupon. These helpers read and write this screen's
 * fields through the static get and set pairs. setCouponList and setAllCoupons also point lastList
 * at whichever list arrived last, so lookups by coupon id search the list the rows show.
 * currentPage decides whether showCouponList builds a new adapter or only notifies the one it has.
 */
package cn.ralrotra.client3473680;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.component.PagedListView;
import unnamed.AcceptCouponTask;
import unnamed.ActionLauncher;
import unnamed.CouponAdapter;
import unnamed.CouponDrawRunnable;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponLoadRunnable;
import unnamed.CouponPageLoadRunnable;
import unnamed.CouponRedeemClickListener;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponReloadRunnable;
import unnamed.DismissAndRefreshListener;
import unnamed.DismissDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;

/**
 * My coupons: the user's coupons page by page (or all at once), redeeming one by its key, accepting
 * or rejecting an offered one, using, deleting and opening a coupon's action. A header row opens
 * the redeem dialog; a scroll to the end loads the next page (run()).
 */
public class MyCouponActivity extends Activity implements View.OnClickListener, Runnable {
	/**
	 * Created first in onCreate, because the refresh posted at the end of onCreate needs it;
	 * getHandler exposes it to the helper classes.
	 */
	private CouponHandler handler;
	private LoadingDialog progressDialog;
	private PagedListView listView;
	private View emptyView;
	private CouponAdapter adapter;
	/**
	 * allCoupons is the full list that reload stores and couponList is the paged list that refresh
	 * and run store; each setter replaces the whole list.
	 */
	private ArrayList allCoupons;
	private ArrayList couponList;
	/** The list set last (full or paged), the one the rows show. */
	private ArrayList lastList;
	/**
	 * The last page response, stored and read only through setPageResponse and getPageResponse.
	 */
	private CouponListResponse pageResponse;
	/**
	 * currentPage starts at 1 and refresh sets it back to 1; pageCount is only written and read
	 * through its static accessors.
	 */
	private int currentPage = 1;
	private int pageCount = 1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_coupon);
		handler = new CouponHandler(this);
		listView = (PagedListView) findViewById(R.id.coupon_list);
		emptyView = findViewById(R.id.coupon_empty);
		Button redeem = new Button(this);
		redeem.setText(R.string.coupon_redeem);
		redeem.setOnClickListener(this);
		// With this header added, the positions the item click listener receives count the header
		// as position 0, so coupon rows start at position 1.
		listView.addHeaderView(redeem);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		listView.nextPage = this;
		// The empty view shares onClick, and its id is neither back nor refresh, so a tap on it
		// falls through to the redeem dialog just as the header button does.
		emptyView.setOnClickListener(this);
		findViewById(R.id.coupon_back).setOnClickListener(this);
		findViewById(R.id.coupon_refresh).setOnClickListener(this);
		// The first load is posted instead of run inline, so it starts only after onCreate has
		// returned.
		handler.post(new CouponRefreshRunnable(this));
	}

	protected void onRestart() {
		super.onRestart();
		// Returning to this screen reloads the list through CouponReloadRunnable on the handler.
		handler.post(new CouponReloadRunnable(this));
	}

	/** The back button closes the screen, the refresh button reloads from page 1; the redeem row (or the empty view) asks for a coupon key. */
	public void onClick(View v) {
		if (v.getId() == R.id.coupon_back) {
			finish();
			return;
		} else if (v.getId() == R.id.coupon_refresh) {
			refresh(this);
			return;
		}
		// Reached by any view other than back and refresh. The dialog reuses coupon_dialog with
		// its key field visible, and the OK listener is given both the input field and the dialog.
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.coupon_dialog);
		((TextView) dialog.findViewById(R.id.coupon_dialog_text)).setText(R.string.coupon_redeem);
		EditText input = (EditText) dialog.findViewById(R.id.coupon_dialog_key);
		dialog.findViewById(R.id.coupon_dialog_ok).setOnClickListener(new CouponRedeemClickListener(this, input, dialog));
		dialog.findViewById(R.id.coupon_dialog_cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
		dialog.show();
	}

	/** The next page, when the list is scrolled to its end. */
	public void run() {
		// The page number goes up before the thread starts, so the loader works with the new page,
		// and showCouponList, seeing currentPage above 1, only notifies the existing adapter.
		currentPage++;
		new Thread(new CouponPageLoadRunnable(this)).start();
	}

	/** From page 1, paged. */
	public static void refresh(MyCouponActivity activity) {
		// Going back to 1 makes showCouponList build a fresh adapter over the new couponList
		// instead of notifying the old one.
		activity.currentPage = 1;
		new Thread(new CouponPageLoadRunnable(activity)).start();
	}

	/** All coupons at once (after an accept, reject or draw). */
	public static void reload(MyCouponActivity activity) {
		// currentPage is left unchanged here.
		new Thread(new CouponLoadRunnable(activity)).start();
	}

	public static void showCouponList(MyCouponActivity activity) {
		activity.listView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		// Example: after refresh currentPage is 1, so a new CouponAdapter wraps couponList. After
		// two run calls it is 3, and with an adapter present only notifyDataSetChanged runs. A
		// page above 1 with no adapter yet still takes the else branch.
		if (activity.currentPage > 1 && activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.adapter = new CouponAdapter(activity, activity, activity.couponList);
			activity.listView.setAdapter(activity.adapter);
		}
	}

	public static void drawCoupon(MyCouponActivity activity, String key) {
		// Kept in a field that getProgressDialog exposes to the helper classes.
		activity.progressDialog = LoadingDialog.create(activity);
		activity.progressDialog.show();
		new Thread(new CouponDrawRunnable(activity, key)).start();
	}

	public static void showDrawResult(MyCouponActivity activity, CouponItem coupon) {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.coupon_dialog);
		((TextView) dialog.findViewById(R.id.coupon_dialog_text)).setText(activity.getString(R.string.coupon_drawn, coupon.title));
		// Same layout as the redeem dialog, with the key field and cancel button hidden, so only
		// the message and OK remain.
		dialog.findViewById(R.id.coupon_dialog_key).setVisibility(View.GONE);
		dialog.findViewById(R.id.coupon_dialog_cancel).setVisibility(View.GONE);
		dialog.findViewById(R.id.coupon_dialog_ok).setOnClickListener(new DismissAndRefreshListener(activity, dialog));
		dialog.show();
	}

	/** An offered coupon is accepted; an accepted one opens its action, else the shop's home. */
	public static void useCoupon(MyCouponActivity activity, int couponId) {
		// Searches lastList, so couponId must belong to the list shown most recently.
		CouponItem item = findCoupon(activity, couponId);
		// Three cases. A coupon not yet accepted starts the accept task with its logId. An
		// accepted coupon with an action launches that action. An accepted coupon without one goes
		// to main with CLEAR_TOP and SINGLE_TOP, which brings an existing main to the front and
		// drops the screens above it instead of stacking a new one.
		if (!item.accepted) {
			new Thread(new AcceptCouponTask(activity, item.logId)).start();
		} else if (item.action != null) {
			ActionLauncher.launch(activity, item.action, null);
		} else {
			activity.startActivity(new Intent(activity, main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
		}
	}

	/** Rejects an offered coupon, deletes an accepted one: either way the user's record goes. */
	public static void deleteCoupon(MyCouponActivity activity, int couponId) {
		// One task serves both cases and is keyed by the coupon's logId, not by its couponId.
		new Thread(new RejectCouponTask(activity, findCoupon(activity, couponId).logId)).start();
	}

	private static CouponItem findCoupon(MyCouponActivity activity, int couponId) {
		ArrayList list = activity.lastList;
		// A linear scan by couponId: the first match wins when ids repeat, and null is returned
		// when none matches.
		for (int i = 0; i < list.size(); i++) {
			if (((CouponItem) list.get(i)).couponId == couponId) {
				return (CouponItem) list.get(i);
			}
		}
		return null;
	}

	public static Context getContext(MyCouponActivity activity) {
		return activity;
	}

	public static Handler getHandler(MyCouponActivity activity) {
		return activity.handler;
	}

	public static LoadingDialog getProgressDialog(MyCouponActivity activity) {
		return activity.progressDialog;
	}

	public static PagedListView getListView(MyCouponActivity activity) {
		return activity.listView;
	}

	public static View getEmptyView(MyCouponActivity activity) {
		return activity.emptyView;
	}

	public static ArrayList getAllCoupons(MyCouponActivity activity) {
		return activity.allCoupons;
	}

	public static void setAllCoupons(MyCouponActivity activity, ArrayList list) {
		activity.allCoupons = list;
		// Setting either list also moves lastList, so the most recent load, paged or full, decides
		// what findCoupon searches.
		activity.lastList = list;
	}

	public static ArrayList getCouponList(MyCouponActivity activity) {
		return activity.couponList;
	}

	public static void setCouponList(MyCouponActivity activity, ArrayList list) {
		activity.couponList = list;
		activity.lastList = list;
	}

	public static CouponListResponse getPageResponse(MyCouponActivity activity) {
		return activity.pageResponse;
	}

	public static void setPageResponse(MyCouponActivity activity, CouponListResponse response) {
		activity.pageResponse = response;
	}

	public static int getCurrentPage(MyCouponActivity activity) {
		return activity.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity activity, int page) {
		activity.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity activity) {
		return activity.pageCount;
	}

	public static void setPageCount(MyCouponActivity activity, int count) {
		activity.pageCount = count;
	}
}
