/*
 * Builds the buy-now order confirmation for a single item and keeps its total. bind inflates the
 * layout, fills in the goods, collects the usable coupons for the hint, and computes the first
 * total. It then wires the row listeners and feeds a known receiver to
 * ReceiverAddressResultListener. Afterwards the total, ids, fees and parameters change only
 * through the static accessors used by the listeners. onClick, onCouponClicked and onTotalClicked
 * open the pickup count dialog, the coupon chooser and the breakdown of the total.
 */
package cn.ralrotra.client3473680.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.MyRange;
import unnamed.ActionLauncher;
import unnamed.BuyItem;
import unnamed.CouponItem;
import unnamed.OrderCouponPickListener;
import unnamed.OrderDialogDismissClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderCouponClickListener;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderActionClickListener;
import unnamed.OrderSubmitCoupon;
import unnamed.OrderSubmitDismissListener;
import unnamed.OrderSubmitResult;
import unnamed.OrderSubmitSummaryAdapter;
import unnamed.OrderTotalClickListener;
import unnamed.PriceResponse;
import unnamed.QuantityDialogClickListener;
import unnamed.RangeConfirmListener;
import unnamed.ReceiverAddressClickListener;
import unnamed.ReceiverAddressResultListener;

/**
 * The buy-now order confirm ("WsOrderInfo"): receiver, goods and count, coupon, pickup count,
 * note to the seller, the total and the submit.
 */
public class WeShopOrderSubmitView extends LinearLayout implements View.OnClickListener {
	/** The usable coupons, for the coupon hint. */
	public ArrayList couponData = new ArrayList();
	private BaseActivity activity;
	private OrderSubmitResult orderInfo;
	private LoadingDialog loadingDialog;
	private TextView couponText;
	private TextView couponHintView;
	private TextView totalPriceText;
	private TextView countText;
	private TextView pickupView;
	private EditText commentInput;
	private View receiverLayout;
	private TextView receiverNameText;
	private TextView receiverPhoneText;
	private TextView receiverAddressText;
	private TextView receiverEmptyHint;
	private Dialog countDialog;
	private PriceResponse priceResponse;
	/**
	 * pickupCount starts at 0, which getDeliver reports as "0".
	 */
	private OrderParams orderParams = new OrderParams();
	/**
	 * The running total; the add, subtract and set helpers change it without updating
	 * totalPriceText, so callers must refresh the text themselves.
	 */
	private double totalPrice;
	private double freight;
	private double discount;
	/**
	 * Starts at 0 and is left out of the first total, but it appears in the breakdown dialog.
	 */
	private double extraFee;
	/**
	 * -1 means no coupon is chosen.
	 */
	private long couponId = -1;
	private long receiverId;
	private int areaId;
	private int pendingCount;
	private boolean countChanged;
	private String buyComment = "";
	/**
	 * Only ever appended to in this class.
	 */
	private String submitParams = "";

	/** What the buyer chose besides the goods: how many are picked up in person. */
	public static final class OrderParams {
		public int pickupCount;
	}

	public WeShopOrderSubmitView(Context context) {
		// Nothing is inflated here; bind must run before any view field or accessor is used.
		super(context);
	}

	public void bind(BaseActivity activity, OrderSubmitResult orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
		this.loadingDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_order_submit_view, this);
		couponText = (TextView) findViewById(R.id.submit_coupon);
		couponHintView = (TextView) findViewById(R.id.submit_coupon_hint);
		totalPriceText = (TextView) findViewById(R.id.submit_total);
		countText = (TextView) findViewById(R.id.submit_count);
		pickupView = (TextView) findViewById(R.id.submit_pickup);
		commentInput = (EditText) findViewById(R.id.submit_comment);
		receiverLayout = findViewById(R.id.submit_receiver);
		receiverNameText = (TextView) findViewById(R.id.submit_receiver_name);
		receiverPhoneText = (TextView) findViewById(R.id.submit_receiver_phone);
		receiverAddressText = (TextView) findViewById(R.id.submit_receiver_address);
		receiverEmptyHint = (TextView) findViewById(R.id.submit_receiver_empty);
		BuyItem buyItem = orderInfo.buyItem;
		((TextView) findViewById(R.id.submit_title)).setText(buyItem.title);
		((TextView) findViewById(R.id.submit_price)).setText(buyItem.price.format());
		// Concatenating with "" passes a string; an int passed to setText would be read as a
		// resource id.
		countText.setText("" + buyItem.buyCount);
		((TextView) findViewById(R.id.submit_action)).setText(orderInfo.action.title);
		for (int i = 0; i < orderInfo.coupons.size(); i++) {
			CouponItem item = (CouponItem) orderInfo.coupons.get(i);
			// Only enabled coupons of a type other than 0 count as usable.
			if (item.type != 0 && item.enabled) {
				OrderSubmitCoupon coupon = new OrderSubmitCoupon(this);
				// The coupon's threshold amount becomes its label and its value amount becomes its
				// value.
				coupon.label = item.threshold.amount;
				coupon.value = item.value.amount;
				couponData.add(coupon);
			}
		}
		bindCouponHint(couponData, couponHintView);
		freight = orderInfo.freight;
		discount = orderInfo.discount;
		// For example, a price of "25.50" with a count of 2, a discount of 5 and freight of 10
		// gives 51 - 5 + 10 = 56.00. A price amount that is not a number throws
		// NumberFormatException.
		totalPrice = Double.parseDouble(buyItem.price.amount) * buyItem.buyCount - discount + freight;
		totalPriceText.setText(getPricePrefix(this) + String.format("%.2f", Double.valueOf(totalPrice)));
		findViewById(R.id.submit_receiver_row).setOnClickListener(new ReceiverAddressClickListener(this));
		countText.setOnClickListener(new QuantityDialogClickListener(this));
		findViewById(R.id.submit_coupon_row).setOnClickListener(new OrderCouponClickListener(this));
		// The pickup row's clicks come to this view's own onClick.
		pickupView.setOnClickListener(this);
		findViewById(R.id.submit_action).setOnClickListener(new OrderActionClickListener(this));
		totalPriceText.setOnClickListener(new OrderTotalClickListener(this));
		findViewById(R.id.submit_button).setOnClickListener(new OrderSubmitClickListener(this));
		ReceiverAddressResultListener resultListener = new ReceiverAddressResultListener(this);
		activity.resultListener = resultListener;
		if (orderInfo.receiver != null) {
			// Passes the known receiver straight to the listener with request 60234, result 10003
			// and the extra "ReceiverInfo". It is then handled the same way as a receiver
			// delivered through onActivityResult.
			resultListener.onActivityResult(60234, 10003, new Intent().putExtra("ReceiverInfo", orderInfo.receiver));
		}
	}

	/** Shows how many coupons can be used. */
	public void bindCouponHint(ArrayList coupons, TextView hint) {
		// Fills the string resource with the number of usable coupons.
		hint.setText(activity.getString(R.string.order_coupon_count, Integer.valueOf(coupons.size())));
	}

	/** The pickup row: a count dialog whose OK stores the pickup count. */
	public void onClick(View v) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.y3473680_quantity_dialog);
		((TextView) dialog.findViewById(R.id.quantity_max_limit)).setText("" + orderInfo.buyItem.buyCount);
		MyRange range = (MyRange) dialog.findViewById(R.id.myrange);
		// The range starts at the current pickup count and cannot go above the bought count.
		range.setCount(orderParams.pickupCount);
		range.setMax(orderInfo.buyItem.buyCount);
		// OK hands the dialog and the range to RangeConfirmListener; this method does not store
		// the count itself.
		dialog.findViewById(R.id.number_ok).setOnClickListener(new RangeConfirmListener(this, dialog, range));
		dialog.findViewById(R.id.number_cancel).setOnClickListener(new OrderDialogDismissClickListener(this, dialog));
		dialog.show();
	}

	/** The coupon chooser: picking one applies it to the total. */
	public static void onCouponClicked(WeShopOrderSubmitView view) {
		Dialog dialog = new Dialog(view.activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(view.activity);
		layout.setOrientation(VERTICAL);
		ListView list = new ListView(view.activity);
		// The chooser lists every coupon of the order, not only the usable ones in couponData.
		list.setAdapter(new OrderSubmitSummaryAdapter(view, view.activity, view.orderInfo.coupons));
		list.setOnItemClickListener(new OrderCouponPickListener(view, dialog));
		layout.addView(list);
		Button close = new Button(view.activity);
		close.setText(R.string.cancel);
		close.setOnClickListener(new OrderDialogDismissClickListener(view, dialog));
		layout.addView(close);
		dialog.setContentView(layout);
		dialog.show();
	}

	/** The parts of the total. */
	public static void onTotalClicked(WeShopOrderSubmitView view) {
		// The goods amount is recomputed from the price and count rather than taken from
		// totalPrice.
		double goods = Double.parseDouble(view.orderInfo.buyItem.price.amount) * view.orderInfo.buyItem.buyCount;
		// The message arguments are goods, discount, freight and extra fee, in that order.
		new AlertDialog.Builder(view.activity).setTitle(R.string.base_app_title)
				.setMessage(view.activity.getString(R.string.order_detail, Double.valueOf(goods), Double.valueOf(view.discount), Double.valueOf(view.freight), Double.valueOf(view.extraFee)))
				.setPositiveButton(R.string.ok, new OrderSubmitDismissListener(view)).show();
	}

	public static OrderSubmitResult getOrderInfo(WeShopOrderSubmitView view) {
		return view.orderInfo;
	}

	public static BuyItem getBuyItem(WeShopOrderSubmitView view) {
		return view.orderInfo.buyItem;
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static LoadingDialog getLoadingDialog(WeShopOrderSubmitView view) {
		return view.loadingDialog;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.activity.handler;
	}

	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		ActionLauncher.showError(activity, message, null);
	}

	public static TextView getCouponText(WeShopOrderSubmitView view) {
		return view.couponText;
	}

	public static TextView getCouponHintView(WeShopOrderSubmitView view) {
		return view.couponHintView;
	}

	public static long getCouponId(WeShopOrderSubmitView view) {
		return view.couponId;
	}

	public static void setCouponId(WeShopOrderSubmitView view, long id) {
		view.couponId = id;
	}

	public static double getTotalPrice(WeShopOrderSubmitView view) {
		return view.totalPrice;
	}

	public static void setTotalPrice(WeShopOrderSubmitView view, double total) {
		view.totalPrice = total;
	}

	public static void addToTotal(WeShopOrderSubmitView view, double amount) {
		view.totalPrice += amount;
	}

	public static void subtractFromTotal(WeShopOrderSubmitView view, double amount) {
		view.totalPrice -= amount;
	}

	public static TextView getTotalPriceText(WeShopOrderSubmitView view) {
		return view.totalPriceText;
	}

	public static String getPricePrefix(WeShopOrderSubmitView view) {
		return view.activity.getString(R.string.cart_total);
	}

	public static double getFreight(WeShopOrderSubmitView view) {
		return view.freight;
	}

	public static void setFreight(WeShopOrderSubmitView view, double freight) {
		view.freight = freight;
	}

	public static double getDiscount(WeShopOrderSubmitView view) {
		return view.discount;
	}

	public static void setDiscount(WeShopOrderSubmitView view, double discount) {
		view.discount = discount;
	}

	public static double getExtraFee(WeShopOrderSubmitView view) {
		return view.extraFee;
	}

	public static void setExtraFee(WeShopOrderSubmitView view, double fee) {
		view.extraFee = fee;
	}

	public static void setPriceResponse(WeShopOrderSubmitView view, PriceResponse response) {
		view.priceResponse = response;
	}

	public static OrderParams getOrderParams(WeShopOrderSubmitView view) {
		return view.orderParams;
	}

	public static TextView getPickupView(WeShopOrderSubmitView view) {
		return view.pickupView;
	}

	/** "1" when some pieces are picked up in person, else "0" (all delivered). */
	public static String getDeliver(WeShopOrderSubmitView view) {
		// For example, a pickup count of 2 gives "1".
		return view.orderParams.pickupCount > 0 ? "1" : "0";
	}

	public static int getPendingCount(WeShopOrderSubmitView view) {
		return view.pendingCount;
	}

	public static void setPendingCount(WeShopOrderSubmitView view, int count) {
		view.pendingCount = count;
	}

	/**
	 * The quantity is the bought count from the order info.
	 */
	public static int getQuantity(WeShopOrderSubmitView view) {
		return view.orderInfo.buyItem.buyCount;
	}

	public static boolean isCountChanged(WeShopOrderSubmitView view) {
		return view.countChanged;
	}

	public static void setCountChanged(WeShopOrderSubmitView view, boolean changed) {
		view.countChanged = changed;
	}

	public static Dialog getCountDialog(WeShopOrderSubmitView view) {
		return view.countDialog;
	}

	public static void setCountDialog(WeShopOrderSubmitView view, Dialog dialog) {
		view.countDialog = dialog;
	}

	public static TextView getCountText(WeShopOrderSubmitView view) {
		return view.countText;
	}

	public static long getReceiverId(WeShopOrderSubmitView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderSubmitView view, long id) {
		view.receiverId = id;
	}

	public static int getAreaId(WeShopOrderSubmitView view) {
		return view.areaId;
	}

	public static void setAreaId(WeShopOrderSubmitView view, int areaId) {
		view.areaId = areaId;
	}

	public static EditText getCommentInput(WeShopOrderSubmitView view) {
		return view.commentInput;
	}

	public static String getBuyComment(WeShopOrderSubmitView view) {
		return view.buyComment;
	}

	public static void setBuyComment(WeShopOrderSubmitView view, String comment) {
		view.buyComment = comment;
	}

	public static void appendSubmitParam(WeShopOrderSubmitView view, String param) {
		view.submitParams += param;
	}

	public static String getSubmitParams(WeShopOrderSubmitView view) {
		return view.submitParams;
	}

	public static View getReceiverLayout(WeShopOrderSubmitView view) {
		return view.receiverLayout;
	}

	public static TextView getReceiverNameText(WeShopOrderSubmitView view) {
		return view.receiverNameText;
	}

	public static TextView getReceiverPhoneText(WeShopOrderSubmitView view) {
		return view.receiverPhoneText;
	}

	public static TextView getReceiverAddressText(WeShopOrderSubmitView view) {
		return view.receiverAddressText;
	}

	public static TextView getReceiverEmptyHint(WeShopOrderSubmitView view) {
		return view.receiverEmptyHint;
	}
}
