/*
 * Builds the cart's order confirmation and keeps its running total. bind inflates the layout and
 * walks the cart groups. For each distinct shop id it creates one note, one freight row, its
 * promotion rows and its coupons, and it attaches the shop's note to every group with that id. It
 * then installs the adapter with a FreightObserver, the click listeners and the result handler,
 * and feeds a known receiver to that handler. The total is goodsTotal minus discountTotal plus
 * shippingFee. Coupon picks recompute the discount, updateShippingFee adds freight and refreshes
 * the freight text, and setFreightReceiverId resets it. Helpers read and change this state through
 * the static accessors.
 */
package cn.ralrotra.client3473680.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionLauncher;
import unnamed.CartActivityResultHandler;
import unnamed.CartAddressClickListener;
import unnamed.CartAddressPickClickListener;
import unnamed.CartCheckoutClickListener;
import unnamed.CartListResult;
import unnamed.Coupon;
import unnamed.CouponItem;
import unnamed.CartDialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartGroup;
import unnamed.OrderCartItemInfo;
import unnamed.OrderCartNote;
import unnamed.OrderCartSummaryAdapter;

/**
 * The order confirm of the cart ("ShopCartOrderInfo"): the receiver, the shops with their goods,
 * notes, promotions and coupons, the freight to the receiver's city, the total and the submit.
 */
public class WeShopOrderCartView extends LinearLayout implements DialogInterface.OnClickListener {
	/**
	 * One note per distinct shop id, in the order the shops first appear.
	 */
	public ArrayList notes = new ArrayList();
	/**
	 * The coupons of all shops in one flat list, each shop's coupons added once.
	 */
	public ArrayList coupons = new ArrayList();
	/** Per shop, its freight row: index (the shop's group id), title and label. */
	public ArrayList itemGroups = new ArrayList();
	/**
	 * Maps a shop id to its promotion rows, which hold only a title.
	 */
	public HashMap activityMap = new HashMap();
	/**
	 * Maps a shop id to the coupon list of the first group that has that id.
	 */
	public HashMap couponMap = new HashMap();
	/** The shops (group ids) whose coupon the user picked; the adapter's default no longer applies to them. */
	public ArrayList pickedShops = new ArrayList();
	private BaseActivity activity;
	private CartListResult cartInfo;
	private LoadingDialog loadingDialog;
	private OrderCartAdapter cartAdapter;
	private TextView receiverNameView;
	private TextView receiverAddressView;
	private TextView addAddressView;
	private TextView freightView;
	private TextView totalPriceView;
	/**
	 * receiverId is the chosen receiver; freightReceiverId is the receiver the freight belongs to.
	 */
	private long receiverId;
	private long freightReceiverId;
	/**
	 * -1 means no coupon is selected.
	 */
	private long selectedCouponId = -1;
	/**
	 * The shop whose promotion chooser is open; onClick reads it to find the picked coupon.
	 */
	private int promotionGroupId;
	private double discountTotal;
	private double shippingFee;
	/**
	 * The comment and coupon parameters are only ever appended to, never cleared, in this class.
	 */
	private String sellerCommentParams = "";
	private String couponParams = "";

	public WeShopOrderCartView(Context context) {
		// Nothing is inflated here; bind must run before any view field is used.
		super(context);
	}

	public void bind(BaseActivity activity, CartListResult cartInfo) {
		this.activity = activity;
		this.cartInfo = cartInfo;
		this.loadingDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_order_cart_view, this);
		receiverNameView = (TextView) findViewById(R.id.order_receiver_name);
		receiverAddressView = (TextView) findViewById(R.id.order_receiver_address);
		addAddressView = (TextView) findViewById(R.id.order_receiver_add);
		freightView = (TextView) findViewById(R.id.order_freight);
		totalPriceView = (TextView) findViewById(R.id.order_total);
		// Deduplicates by shop id: groups with ids 5, 5, 7 give two notes and two freight rows,
		// and both id-5 groups share one note.
		HashMap shopNotes = new HashMap();
		for (int i = 0; i < cartInfo.groups.size(); i++) {
			OrderCartGroup group = (OrderCartGroup) cartInfo.groups.get(i);
			Integer id = Integer.valueOf(group.groupId);
			if (!shopNotes.containsKey(id)) {
				OrderCartNote note = new OrderCartNote(this);
				note.status = group.groupId;
				notes.add(note);
				shopNotes.put(id, note);
				OrderCartItemInfo freight = new OrderCartItemInfo(this);
				freight.index = group.groupId;
				freight.title = group.title;
				// The label starts empty and is shown after the title in the freight text.
				freight.label = "";
				ArrayList freightRows = new ArrayList();
				freightRows.add(freight);
				itemGroups.add(freightRows);
				activityMap.put(id, new ArrayList());
				// A later group with the same id does not add its coupons or promotions.
				couponMap.put(id, group.coupons);
				for (int j = 0; j < group.activities.size(); j++) {
					OrderCartItemInfo info = new OrderCartItemInfo(this);
					info.title = (String) group.activities.get(j);
					((ArrayList) activityMap.get(id)).add(info);
				}
				for (int j = 0; j < group.coupons.size(); j++) {
					coupons.add(new Coupon((CouponItem) group.coupons.get(j)));
				}
			}
			// Runs for every group, repeats included, so each group points at its shop's single
			// note.
			group.note = (OrderCartNote) shopNotes.get(id);
		}
		cartAdapter = new OrderCartAdapter(this, cartInfo.groups, activity);
		// Every notifyDataSetChanged, including the one in updateShippingFee, rewrites the freight
		// text.
		cartAdapter.registerDataSetObserver(new FreightObserver(this));
		((ListView) findViewById(R.id.order_cart_list)).setAdapter(cartAdapter);
		findViewById(R.id.order_receiver).setOnClickListener(new CartAddressPickClickListener(this));
		findViewById(R.id.order_receiver_manage).setOnClickListener(new CartAddressClickListener(this));
		findViewById(R.id.order_submit).setOnClickListener(new CartCheckoutClickListener(this));
		CartActivityResultHandler resultHandler = new CartActivityResultHandler(this);
		activity.resultListener = resultHandler;
		// At this point the discount and shipping fee are 0, so the total equals the goods total.
		showTotal();
		if (cartInfo.receiver != null) {
			// Passes the known receiver straight to the result handler with request 60234, result
			// 10003 and the extra "ReceiverInfo". It is then handled the same way as a receiver
			// delivered through onActivityResult.
			resultHandler.onActivityResult(60234, 10003, new Intent().putExtra("ReceiverInfo", cartInfo.receiver));
		}
	}

	/** Shows the shops' freight rows (title and label) after the freight was calculated. */
	static final class FreightObserver extends DataSetObserver {
		private WeShopOrderCartView view;

		FreightObserver(WeShopOrderCartView view) {
			this.view = view;
		}

		public void onChanged() {
			// The first line holds the summed shipping fee; each shop then adds a line with its
			// title, two spaces and its label.
			StringBuffer text = new StringBuffer(view.activity.getString(R.string.order_freight, Double.valueOf(view.shippingFee)));
			for (int i = 0; i < view.itemGroups.size(); i++) {
				// Index 0 of each shop's entry is that shop's freight row.
				OrderCartItemInfo freight = (OrderCartItemInfo) ((ArrayList) view.itemGroups.get(i)).get(0);
				text.append("\n").append(freight.title).append("  ").append(freight.label);
			}
			view.freightView.setText(text);
		}
	}

	private void showTotal() {
		// For example, a goods total of 100, a discount of 10 and shipping of 8 show as the prefix
		// followed by "98.00".
		totalPriceView.setText(getPricePrefix(this) + String.format("%.2f", Double.valueOf(cartInfo.goodsTotal - discountTotal + shippingFee)));
	}

	/** Lists the promotions in layout. */
	public void fillActivityLayout(List activities, LinearLayout layout) {
		// Cleared first, so repeated calls do not stack rows.
		layout.removeAllViews();
		for (int i = 0; i < activities.size(); i++) {
			TextView text = new TextView(activity);
			text.setText(((OrderCartItemInfo) activities.get(i)).title);
			layout.addView(text);
		}
	}

	/** The promotion chooser of a shop: picking a coupon selects it (type 0 selects none). */
	public static void showPromotions(WeShopOrderCartView view, int groupId, List activities, ArrayList couponItems) {
		// Remembered so onClick knows which shop's coupon list "which" indexes.
		view.promotionGroupId = groupId;
		new AlertDialog.Builder(view.activity).setTitle(R.string.secondaryactivity)
				.setAdapter(new OrderCartSummaryAdapter(view, view.activity, couponItems), view)
				.setNegativeButton(R.string.cancel, new CartDialogDismissListener(view)).show();
	}

	public void onClick(DialogInterface dialog, int which) {
		// Assumes the dialog's rows are that shop's couponMap list in the same order, so "which"
		// is a valid index into it.
		CouponItem picked = (CouponItem) ((ArrayList) couponMap.get(Integer.valueOf(promotionGroupId))).get(which);
		// Added on every pick, so one shop can appear more than once.
		pickedShops.add(Integer.valueOf(promotionGroupId));
		// A picked item of type 0 means no coupon, which is stored as -1.
		setSelectedCouponId(this, promotionGroupId, picked.type == 0 ? -1 : picked.couponId);
		dialog.dismiss();
	}

	/** Selects a coupon (-1 none) of a shop for the submit in place of the shop's other coupons, and takes the selected coupons off the total. */
	public static void setSelectedCouponId(WeShopOrderCartView view, int groupId, long id) {
		// A single field for all shops, so the last pick wins.
		view.selectedCouponId = id;
		// The discount is summed again from zero over every selected coupon.
		view.discountTotal = 0;
		ArrayList items = (ArrayList) view.couponMap.get(Integer.valueOf(groupId));
		for (int i = 0; i < view.coupons.size(); i++) {
			Coupon coupon = (Coupon) view.coupons.get(i);
			for (int j = 0; j < items.size(); j++) {
				// Only this shop's coupons change their flag; other shops keep theirs. For
				// example, with shop 7's coupon C selected, picking B for shop 5 sets A to false
				// and B to true and leaves C true, so the discount is B plus C.
				if (((CouponItem) items.get(j)).couponId == coupon.couponId) {
					coupon.selected = coupon.couponId == id;
				}
			}
			if (coupon.selected) {
				view.discountTotal += coupon.couponValue;
			}
		}
		view.showTotal();
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static CartListResult getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	public static LoadingDialog getLoadingDialog(WeShopOrderCartView view) {
		return view.loadingDialog;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.activity.handler;
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		ActionLauncher.showError(activity, message, null);
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return view.receiverAddressView;
	}

	public static TextView getAddAddressView(WeShopOrderCartView view) {
		return view.addAddressView;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long id) {
		view.receiverId = id;
	}

	public static long getFreightReceiverId(WeShopOrderCartView view) {
		return view.freightReceiverId;
	}

	/** A new receiver's freight replaces the old one's. */
	public static void setFreightReceiverId(WeShopOrderCartView view, long id) {
		view.freightReceiverId = id;
		// Resets the accumulated freight so the new receiver's fees start from 0.
		view.shippingFee = 0;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartInfo.cartId;
	}

	public static void appendSellerCommentParam(WeShopOrderCartView view, String param) {
		view.sellerCommentParams += param;
	}

	public static void appendCouponParam(WeShopOrderCartView view, String param) {
		view.couponParams += param;
	}

	public static String getSellerCommentParams(WeShopOrderCartView view) {
		return view.sellerCommentParams;
	}

	public static String getCouponParams(WeShopOrderCartView view) {
		return view.couponParams;
	}

	public static OrderCartAdapter getCartAdapter(WeShopOrderCartView view) {
		return view.cartAdapter;
	}

	public static void updateShippingFee(WeShopOrderCartView view, double fee) {
		// Adds to the fee rather than replacing it: fees of 6 and 8 give 14. The notify call then
		// refreshes the freight text through FreightObserver.
		view.shippingFee += fee;
		view.cartAdapter.notifyDataSetChanged();
	}

	public static TextView getTotalPriceView(WeShopOrderCartView view) {
		return view.totalPriceView;
	}

	public static String getPricePrefix(WeShopOrderCartView view) {
		return view.activity.getString(R.string.cart_total);
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return "¥";
	}

	public static double getGoodsTotal(WeShopOrderCartView view) {
		return view.cartInfo.goodsTotal;
	}

	public static double getDiscountTotal(WeShopOrderCartView view) {
		return view.discountTotal;
	}

	public static double getShippingFee(WeShopOrderCartView view) {
		return view.shippingFee;
	}
}
