/*
 * Builds and drives the item page from a DetailPageConfig. setData finds every widget, fills it
 * from the config and hooks one listener object to each control, and onAttachedToWindow then
 * starts a DetailPageLoader. The listener and task classes reach the page only through the static
 * accessors below, each taking the view as its first argument. So the fields here are the shared
 * state of the whole page: the chosen spec indices and SKU id, the unit price, the panel's offset
 * and its collapsed and animating flags, and the comment reply target. setData has to run before
 * the view is attached and before any of those listeners fires, because the accessors read the
 * fields it fills.
 */
package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.CountPicker;
import cn.ralrotra.client3473680.component.MyBorderTextView;
import unnamed.ActionItem;
import unnamed.AlbumItemClickListener;
import unnamed.AutoSlideRunnable;
import unnamed.AvatarAdapter;
import unnamed.CartCountTask;
import unnamed.CartOpenClickListener;
import unnamed.CommentLoadTask;
import unnamed.DetailActionClickListener;
import unnamed.DetailCommentAdapter;
import unnamed.DetailExpandClickListener;
import unnamed.DetailGallery;
import unnamed.DetailImageAdapter;
import unnamed.DetailPageConfig;
import unnamed.DetailPageLoader;
import unnamed.DetailTabClickListener;
import unnamed.ExpandClickListener;
import unnamed.ExpandToggleClickListener;
import unnamed.UnpaidOrdersClickListener;
import unnamed.FirstTabClickListener;
import unnamed.LoadingDialog;
import unnamed.SecondTabClickListener;
import unnamed.DetailShareClickListener;
import unnamed.ShopFirstLinkClickListener;
import unnamed.ShopHpUidFirstClickListener;
import unnamed.ShopHpUidSecondClickListener;
import unnamed.ShopLoginFirstClickListener;
import unnamed.ShopPicturesClickListener;
import unnamed.ShopSecondLinkClickListener;
import unnamed.ShopShopIdClickListener;
import unnamed.ShopThirdLinkClickListener;
import unnamed.ShopTouchListener;
import unnamed.SkuItem;
import unnamed.SpecOptionClickListener;
import unnamed.SpecSelectClickListener;

/**
 * The item page ("WeShopItemInfo"): the sliding pictures, title and price, favourite and share,
 * the shop card with its links, the comments, description and buyers tabs, and the SKU panel that
 * the add-to-cart and buy buttons slide up before they act.
 */
public class WeShopDetailPageView extends RelativeLayout {
	private BaseActivity activity;
	private DetailPageConfig detail;
	private LoadingDialog progressDialog;
	private DetailGallery gallery;
	private boolean slidingBack;
	private boolean manualScroll;
	private View skuPanel;
	private ImageView arrowView;
	/**
	 * The SKU panel starts hidden, so the first expand request opens it.
	 */
	private boolean collapsed = true;
	private boolean animating;
	/**
	 * How many pixels scrollPanelBy has moved the panel up in total; 0 leaves it a full panel
	 * height below its laid-out place.
	 */
	private int panelOffset;
	private MyBorderTextView[] firstSpecViews;
	private MyBorderTextView[] secondSpecViews;
	/**
	 * Index of the chosen value in its row, or -1 while none is chosen; the first index also picks
	 * the row of the skus grid.
	 */
	private int firstSpecIndex = -1;
	private int secondSpecIndex = -1;
	/**
	 * Stays -1 until a listener stores the SKU matching the chosen values.
	 */
	private long skuId = -1;
	/**
	 * Parsed from the config's price in setData and multiplied by the picked count in updateTotal.
	 */
	private double unitPrice;
	private TextView stockText;
	private TextView totalPriceText;
	private CountPicker quantityPicker;
	private TextView cartCountText;
	private TextView favoriteText;
	private CartCountTask cartCountTask;
	private CommentLoadTask commentLoadTask;
	private ListView commentListView;
	private DetailCommentAdapter commentAdapter;
	private View commentLayout;
	private View emptyLayout;
	private TextView emptyTextView;
	private EditText commentInput;
	/**
	 * The reply state of the comment input, written and read by the listeners through the
	 * accessors.
	 */
	private String replyPrefix = "";
	private long replyTargetId;
	private long replyCommentId;
	/**
	 * The comment block, description and buyers grid, in the order that setTab's index counts.
	 */
	private View[] tabViews;

	public WeShopDetailPageView(Context context) {
		super(context);
		// Inflates into this view itself, so the findViewById calls in setData find the layout's
		// widgets.
		inflate(context, R.layout.weshop_detail_page, this);
		setId(R.id.weshop_detail_page);
	}

	/**
	 * Has to be called once before the view is attached. The order of steps matters: showComments
	 * needs the comment views found first, and updateTotal needs the total text, the picker and
	 * the unit price set first.
	 */
	public void setData(BaseActivity activity, ActionItem actionItem, DetailPageConfig detail) {
		this.activity = activity;
		this.detail = detail;
		progressDialog = LoadingDialog.create(activity);
		activity.initTitleBar(detail.goods.title, null);
		gallery = (DetailGallery) findViewById(R.id.detail_gallery);
		// The gallery's height is screenWidth * 739 / 1000 with integer division, e.g. 1080 gives
		// 798120 / 1000 = 798 pixels.
		gallery.getLayoutParams().height = activity.screenWidth * 739 / 1000;
		gallery.setAdapter(new DetailImageAdapter(this, detail.goods.pictures));
		gallery.setOnItemClickListener(new AlbumItemClickListener(this));
		// Auto-sliding only starts with two or more pictures. The thread is a daemon so it cannot
		// keep the process running.
		if (detail.goods.pictures.size() > 1) {
			Thread slide = new Thread(new AutoSlideRunnable(this));
			slide.setDaemon(true);
			slide.start();
		}
		((TextView) findViewById(R.id.detail_title)).setText(detail.goods.title);
		((TextView) findViewById(R.id.detail_price)).setText(detail.sku.price.label + detail.goods.price);
		((TextView) findViewById(R.id.detail_description)).setText(detail.goods.description);
		favoriteText = (TextView) findViewById(R.id.detail_favorite);
		// The label shows the action the tap will perform: remove when already a favourite, add
		// otherwise.
		favoriteText.setText(detail.favorite.favorited ? R.string.favorite_remove : R.string.favorite);
		DetailActionClickListener actionListener = new DetailActionClickListener(this);
		favoriteText.setOnClickListener(actionListener);
		findViewById(R.id.detail_comment_send).setOnClickListener(actionListener);
		findViewById(R.id.detail_share).setOnClickListener(new DetailShareClickListener(this));
		findViewById(R.id.detail_pictures).setOnClickListener(new ShopPicturesClickListener(this));
		findViewById(R.id.detail_unpaid_orders).setOnClickListener(new UnpaidOrdersClickListener(this));
		TextView shopName = (TextView) findViewById(R.id.detail_shop_name);
		shopName.setText(detail.shop.name);
		shopName.setOnClickListener(new ShopShopIdClickListener(this));
		findViewById(R.id.detail_shop_user).setOnClickListener(new ShopHpUidFirstClickListener(this));
		findViewById(R.id.detail_shop_owner).setOnClickListener(new ShopHpUidSecondClickListener(this));
		findViewById(R.id.detail_shop_action).setOnClickListener(new ShopLoginFirstClickListener(this));
		// The three link views pair with their listeners by position. The loop fills at most three
		// and stops early when the config has fewer links, leaving the unused views as the layout
		// made them.
		View.OnClickListener[] linkListeners = { new ShopFirstLinkClickListener(this), new ShopSecondLinkClickListener(this), new ShopThirdLinkClickListener(this) };
		int[] linkIds = { R.id.detail_link1, R.id.detail_link2, R.id.detail_link3 };
		for (int i = 0; i < 3 && i < detail.links.size(); i++) {
			TextView link = (TextView) findViewById(linkIds[i]);
			link.setVisibility(View.VISIBLE);
			link.setText(((unnamed.ShopLinkItem) detail.links.get(i)).title);
			link.setOnClickListener(linkListeners[i]);
		}
		// The three tab contents are held in the same order as tabs 0, 1 and 2.
		tabViews = new View[] { findViewById(R.id.detail_comment_block), findViewById(R.id.detail_description), findViewById(R.id.detail_users) };
		findViewById(R.id.detail_tab0).setOnClickListener(new DetailTabClickListener(this));
		findViewById(R.id.detail_tab1).setOnClickListener(new FirstTabClickListener(this));
		findViewById(R.id.detail_tab2).setOnClickListener(new SecondTabClickListener(this));
		((GridView) findViewById(R.id.detail_users)).setAdapter(new AvatarAdapter(this, detail.users));
		commentListView = (ListView) findViewById(R.id.detail_comment_list);
		commentLayout = findViewById(R.id.detail_comment_layout);
		emptyLayout = findViewById(R.id.detail_empty_layout);
		emptyTextView = (TextView) findViewById(R.id.detail_empty_text);
		commentInput = (EditText) findViewById(R.id.detail_comment_input);
		// Fills the list from the comments that came with the config, before any later load
		// replaces them.
		showComments(this, detail.commentInfo.recent);
		cartCountText = (TextView) findViewById(R.id.detail_cart_count);
		findViewById(R.id.detail_cart).setOnClickListener(new CartOpenClickListener(this));
		arrowView = (ImageView) findViewById(R.id.detail_arrow);
		arrowView.setOnClickListener(new ExpandClickListener(this));
		skuPanel = findViewById(R.id.detail_sku_panel);
		findViewById(R.id.detail_add_cart).setOnClickListener(new ExpandToggleClickListener(this));
		findViewById(R.id.detail_buy).setOnClickListener(new DetailExpandClickListener(this));
		stockText = (TextView) findViewById(R.id.detail_stock);
		totalPriceText = (TextView) findViewById(R.id.detail_total);
		quantityPicker = new CountPicker(activity, this);
		((LinearLayout) findViewById(R.id.detail_count_row)).addView(quantityPicker);
		((TextView) findViewById(R.id.detail_first_name)).setText(detail.sku.firstName);
		firstSpecViews = addSpecViews((LinearLayout) findViewById(R.id.detail_first_specs), detail.sku.specGroups, new SpecSelectClickListener(this));
		((TextView) findViewById(R.id.detail_second_name)).setText(detail.sku.secondName);
		// A single-spec item gets an empty second row, so the skus grid then has one column.
		secondSpecViews = addSpecViews((LinearLayout) findViewById(R.id.detail_second_specs), detail.sku.multiSpec ? detail.sku.specValues : new ArrayList(), new SpecOptionClickListener(this));
		// A first value none of whose SKUs is available cannot be chosen.
		int rowSize = detail.sku.multiSpec ? detail.sku.specValues.size() : 1;
		// A first value stays enabled when at least one cell in its row is non-null. With rowSize
		// 1 this is just skus[i].
		for (int i = 0; i < firstSpecViews.length; i++) {
			boolean available = false;
			for (int j = 0; j < rowSize; j++) {
				available = available || detail.sku.skus[i * rowSize + j] != null;
			}
			firstSpecViews[i].setEnabled(available);
		}
		// Throws NumberFormatException if the config's price is not a number.
		unitPrice = Double.parseDouble(detail.sku.price.value);
		updateTotal(this);
		// Touch events of the activity's content layout are handed to a ShopTouchListener for this
		// page.
		activity.contentLayout.setOndispatchTouchEvent(new ShopTouchListener(this));
	}

	/** The cart count and the comments load once the page is on the screen. */
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Runs on every attach, so the load repeats each time the page comes back on screen, and
		// it uses the config from setData.
		new DetailPageLoader(this, detail).refresh();
	}

	/**
	 * Makes one view per name, in list order, so a view's index is the same as the name's index in
	 * the skus grid.
	 */
	private MyBorderTextView[] addSpecViews(LinearLayout row, ArrayList names, View.OnClickListener listener) {
		MyBorderTextView[] views = new MyBorderTextView[names.size()];
		for (int i = 0; i < views.length; i++) {
			views[i] = new MyBorderTextView(activity);
			views[i].setText((String) names.get(i));
			views[i].setOnClickListener(listener);
			row.addView(views[i]);
		}
		return views;
	}

	/** Shows tab 0 (comments), 1 (description) or 2 (buyers). */
	public void setTab(int index) {
		// Shows only the content at index and hides the other two; an index outside 0 to 2 hides
		// all three.
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
		}
	}

	/** The comments of the item page, or the no-comment text. */
	public static void showComments(WeShopDetailPageView view, ArrayList comments) {
		// Stores the list back into the config so later readers see the comments now shown.
		view.detail.commentInfo.recent = comments;
		// A null list is treated like an empty one: the list is hidden and the no-comment text is
		// shown.
		boolean empty = comments == null || comments.isEmpty();
		view.commentLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
		view.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		view.emptyTextView.setText(R.string.msg_detail_nocomment);
		// The adapter is cleared for an empty list, so getCommentAdapter can return null.
		view.commentAdapter = empty ? null : new DetailCommentAdapter(view, comments);
		view.commentListView.setAdapter(view.commentAdapter);
	}

	/** The second values that make no available SKU with the chosen first value are disabled. */
	public static void updateSecondSpecViews(WeShopDetailPageView view) {
		// A first value has to be chosen first; with firstSpecIndex still -1 the computed index
		// would be negative.
		int rowSize = view.detail.sku.specValues.size();
		for (int j = 0; j < view.secondSpecViews.length; j++) {
			view.secondSpecViews[j].setEnabled(view.detail.sku.skus[view.firstSpecIndex * rowSize + j] != null);
		}
	}

	/** The total of the count at the unit price. */
	public static void updateTotal(WeShopDetailPageView view) {
		if (view.totalPriceText != null) {
			// Does nothing until setData has found the total text. For example, a unit price of
			// 12.5 and a count of 3 show the label followed by 37.50.
			view.totalPriceText.setText(view.detail.sku.price.label + String.format("%.2f", view.unitPrice * view.quantityPicker.getValue()));
		}
	}

	/** Moves the SKU panel up by distance (down when negative) from below the bottom bar. */
	public static void scrollPanelBy(WeShopDetailPageView view, int distance) {
		// Distances add up. For a 400-pixel panel, moving by 100 gives a translation of 300, and a
		// total of 400 gives 0, which is fully in place.
		view.panelOffset += distance;
		view.skuPanel.setTranslationY(view.skuPanel.getHeight() - view.panelOffset);
	}

	public static void showMessage(WeShopDetailPageView view, Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static DetailPageConfig getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	public static long getItemId(WeShopDetailPageView view) {
		return view.detail.goodsId;
	}

	/**
	 * The activity's handler, through which work on other threads reaches the UI.
	 */
	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.activity.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static DetailGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	public static boolean isGalleryShown(WeShopDetailPageView view) {
		// Requires the gallery to be visible on screen and to hold at least one picture.
		return view.gallery.isShown() && view.gallery.getCount() > 0;
	}

	public static boolean isSlidingBack(WeShopDetailPageView view) {
		return view.slidingBack;
	}

	public static void setSlidingBack(WeShopDetailPageView view, boolean slidingBack) {
		view.slidingBack = slidingBack;
	}

	public static void setManualScroll(WeShopDetailPageView view, boolean manualScroll) {
		view.manualScroll = manualScroll;
	}

	public static View getSkuPanel(WeShopDetailPageView view) {
		return view.skuPanel;
	}

	public static ImageView getArrowView(WeShopDetailPageView view) {
		return view.arrowView;
	}

	public static boolean isPanelCollapsed(WeShopDetailPageView view) {
		return view.collapsed;
	}

	/**
	 * Unboxes the argument, so a null Boolean throws NullPointerException.
	 */
	public static void setCollapsed(WeShopDetailPageView view, Boolean collapsed) {
		view.collapsed = collapsed.booleanValue();
	}

	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static void setAnimating(WeShopDetailPageView view, boolean animating) {
		view.animating = animating;
	}

	public static MyBorderTextView[] getFirstSpecViews(WeShopDetailPageView view) {
		return view.firstSpecViews;
	}

	public static MyBorderTextView[] getSecondSpecViews(WeShopDetailPageView view) {
		return view.secondSpecViews;
	}

	public static int getFirstSpecIndex(WeShopDetailPageView view) {
		return view.firstSpecIndex;
	}

	public static void setFirstSpecIndex(WeShopDetailPageView view, int index) {
		view.firstSpecIndex = index;
	}

	public static int getSecondSpecIndex(WeShopDetailPageView view) {
		return view.secondSpecIndex;
	}

	public static void setSecondSpecIndex(WeShopDetailPageView view, int index) {
		view.secondSpecIndex = index;
	}

	public static long getSkuId(WeShopDetailPageView view) {
		return view.skuId;
	}

	public static void setSkuId(WeShopDetailPageView view, long skuId) {
		view.skuId = skuId;
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.unitPrice;
	}

	public static void setUnitPrice(WeShopDetailPageView view, double unitPrice) {
		view.unitPrice = unitPrice;
	}

	public static TextView getStockText(WeShopDetailPageView view) {
		return view.stockText;
	}

	public static TextView getTotalPriceText(WeShopDetailPageView view) {
		return view.totalPriceText;
	}

	public static CountPicker getQuantityPicker(WeShopDetailPageView view) {
		return view.quantityPicker;
	}

	public static TextView getCartCountText(WeShopDetailPageView view) {
		return view.cartCountText;
	}

	public static CartCountTask getCartCountTask(WeShopDetailPageView view) {
		return view.cartCountTask;
	}

	public static void setCartCountTask(WeShopDetailPageView view, CartCountTask task) {
		view.cartCountTask = task;
	}

	public static CommentLoadTask getCommentLoadTask(WeShopDetailPageView view) {
		return view.commentLoadTask;
	}

	public static void setCommentLoadTask(WeShopDetailPageView view, CommentLoadTask task) {
		view.commentLoadTask = task;
	}

	public static TextView getFavoriteText(WeShopDetailPageView view) {
		return view.favoriteText;
	}

	public static ListView getCommentListView(WeShopDetailPageView view) {
		return view.commentListView;
	}

	public static DetailCommentAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, DetailCommentAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static View getCommentLayout(WeShopDetailPageView view) {
		return view.commentLayout;
	}

	public static View getEmptyLayout(WeShopDetailPageView view) {
		return view.emptyLayout;
	}

	public static TextView getEmptyTextView(WeShopDetailPageView view) {
		return view.emptyTextView;
	}

	public static EditText getCommentInput(WeShopDetailPageView view) {
		return view.commentInput;
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyTargetId(WeShopDetailPageView view) {
		return view.replyTargetId;
	}

	public static void setReplyTargetId(WeShopDetailPageView view, long id) {
		view.replyTargetId = id;
	}

	public static long getReplyCommentId(WeShopDetailPageView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long id) {
		view.replyCommentId = id;
	}
}
