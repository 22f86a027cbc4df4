/*
 * Shows nearby shops under a bar with a category label and a search field, plus a banner row and a
 * paged list, all built in the constructor, which also starts the first fetch on a new thread. The
 * shops, categories, page numbers, keyword, category, flags and latest AroundShopResult live here
 * and are read and written through static accessors by the fetch task and the scroll, search and
 * category listeners. updateShopList reads shopResult, so setShopResult must come first. It copies
 * the categories once and posts AroundListUpdateTask to the activity's handler so the list changes
 * on the UI thread.
 */
package cn.ralrotra.client3473680.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.AroundCategory;
import unnamed.AroundCategoryAdapter;
import unnamed.AroundCategoryItemClickListener;
import unnamed.AroundDialogDismissListener;
import unnamed.AroundListScrollListener;
import unnamed.AroundListUpdateTask;
import unnamed.AroundSearchClickListener;
import unnamed.AroundSearchEditorActionListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopFetchTask;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopResult;
import unnamed.ListScrollState;

/**
 * The nearby shops: a category picker and a search box over the list, 10 shops a page, paged in
 * at the end of the list; the banners of the answer show above.
 */
public class WeShopAroundView extends LinearLayout implements View.OnClickListener {
	/** The list's request parameters. */
	public static final class PageInfo {
		/**
		 * Starts as an empty string, so reading it before anything is stored gives "" rather than
		 * null.
		 */
		public String url = "";
	}

	public InputMethodManager inputMethodManager;
	private final BaseActivity activity;
	private final TextView categoryText;
	private final EditText searchInput;
	private final ImageView searchIcon;
	private final ListView shopListView;
	private final PopupWindow categoryPopup;
	/**
	 * The scroll state wraps AroundListScrollListener, which receives this view.
	 */
	private final ListScrollState scrollListener = new ListScrollState(new AroundListScrollListener(this));
	private final PageInfo pageInfo = new PageInfo();
	/**
	 * Filled and read from more than one thread; ShopListView's count check covers the gap between
	 * a change here and the adapter's notify.
	 */
	private final ArrayList shops = new ArrayList();
	private final ArrayList categories = new ArrayList();
	private final Runnable fetchTask = new AroundShopFetchTask(this);
	private AroundShopAdapter shopAdapter;
	private AroundShopResult shopResult;
	private AroundCategory category;
	private String keyword = "";
	/**
	 * Page numbers start at 1; nextPage only increments.
	 */
	private int pageIndex = 1;
	private int pageCount;
	/**
	 * Starts at -1, below any real list position.
	 */
	private int lastVisibleItem = -1;
	private boolean loading;
	private boolean refreshing;

	public WeShopAroundView(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		LinearLayout bar = new LinearLayout(activity);
		this.categoryText = new TextView(activity);
		this.categoryText.setText(R.string.around_all_categories);
		this.categoryText.setOnClickListener(this);
		this.searchIcon = new ImageView(activity);
		this.searchIcon.setImageResource(android.R.drawable.ic_menu_search);
		this.searchInput = new EditText(activity);
		this.searchInput.setSingleLine(true);
		this.searchInput.setHint(R.string.weshop_around_shop_search);
		// The cursor starts hidden.
		this.searchInput.setCursorVisible(false);
		this.searchInput.setOnClickListener(new AroundSearchClickListener(this));
		this.searchInput.setOnEditorActionListener(new AroundSearchEditorActionListener(this));
		this.searchInput.addTextChangedListener(new AroundSearchTextWatcher(this));
		bar.addView(this.categoryText);
		bar.addView(this.searchIcon);
		// Width 0 with weight 1 gives the search field the bar's remaining width after the label
		// and icon.
		bar.addView(this.searchInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(bar);
		LinearLayout banners = new LinearLayout(activity);
		// The banner row gets a resource id so findViewById can find it later.
		banners.setId(R.id.around_banners);
		addView(banners);
		this.shopListView = new ShopListView(activity);
		this.shopListView.setOnScrollListener(this.scrollListener);
		this.shopListView.setOnItemClickListener(new AroundShopItemClickListener(this));
		// Height 0 with weight 1 lets the list fill whatever height the bar and banners leave.
		addView(this.shopListView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		ListView categoryList = new ListView(activity);
		categoryList.setAdapter(new AroundCategoryAdapter(this, activity, this.categories));
		categoryList.setOnItemClickListener(new AroundCategoryItemClickListener(this));
		// The popup is half the screen wide, and the last argument makes it focusable.
		this.categoryPopup = new PopupWindow(categoryList, activity.screenWidth / 2, LayoutParams.WRAP_CONTENT, true);
		// The first fetch starts while the view is still being built; no loading flag is set here.
		new Thread(this.fetchTask).start();
	}

	/** The shop list follows the shop list it shares with the tasks, which change it before they notify. */
	private static final class ShopListView extends ListView {
		ShopListView(Context context) {
			super(context);
		}

		/**
		 * If the adapter's count differs from the count ListView last recorded, it notifies before
		 * laying out, which avoids ListView's IllegalStateException for unnotified changes. With
		 * 10 shops shown and a page of 10 more added, getAdapter().getCount() is 20 while
		 * getCount() is still 10, so notifyDataSetChanged runs first.
		 */
		protected void layoutChildren() {
			if (getAdapter() != null && getAdapter().getCount() != getCount()) {
				((android.widget.BaseAdapter) getAdapter()).notifyDataSetChanged();
			}
			super.layoutChildren();
		}
	}

	/** The category label opens the categories. */
	public void onClick(View v) {
		this.categoryPopup.showAsDropDown(this.categoryText);
	}

	public PopupWindow getCategoryPopup() {
		return this.categoryPopup;
	}

	/** Called by the fetch task: the answer goes to the list on the UI thread. */
	public static void updateShopList(WeShopAroundView view) {
		// Categories are copied only while the local list is empty, so later pages add no
		// duplicates; a null list from the answer leaves it empty for a later answer to fill.
		if (view.categories.isEmpty() && view.shopResult.categories != null) {
			view.categories.addAll(view.shopResult.categories);
		}
		// Runs on the fetch thread, so the list update is posted to the UI thread's handler.
		view.activity.handler.post(new AroundListUpdateTask(view));
	}

	public static void nextPage(WeShopAroundView view) {
		// No check against pageCount is made here.
		view.pageIndex++;
	}

	public static void showMessage(WeShopAroundView view, Context context, String message) {
		// The OK button's listener receives this view.
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.alert_button_ok, new AroundDialogDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopAroundView view) {
		return view.activity;
	}

	public static ArrayList getCategories(WeShopAroundView view) {
		return view.categories;
	}

	public static AroundCategory getCategory(WeShopAroundView view) {
		return view.category;
	}

	public static void setCategory(WeShopAroundView view, AroundCategory category) {
		view.category = category;
	}

	public static TextView getCategoryText(WeShopAroundView view) {
		return view.categoryText;
	}

	public static Runnable getFetchTask(WeShopAroundView view) {
		return view.fetchTask;
	}

	public static String getKeyword(WeShopAroundView view) {
		return view.keyword;
	}

	public static void setKeyword(WeShopAroundView view, String keyword) {
		view.keyword = keyword;
	}

	public static int getLastVisibleItem(WeShopAroundView view) {
		return view.lastVisibleItem;
	}

	public static void setLastVisibleItem(WeShopAroundView view, int item) {
		view.lastVisibleItem = item;
	}

	public static int getPageIndex(WeShopAroundView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopAroundView view, int page) {
		view.pageIndex = page;
	}

	public static int getPageCount(WeShopAroundView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopAroundView view, int count) {
		view.pageCount = count;
	}

	public static PageInfo getPageInfo(WeShopAroundView view) {
		return view.pageInfo;
	}

	public static ListScrollState getScrollListener(WeShopAroundView view) {
		return view.scrollListener;
	}

	public static ImageView getSearchIcon(WeShopAroundView view) {
		return view.searchIcon;
	}

	public static EditText getSearchInput(WeShopAroundView view) {
		return view.searchInput;
	}

	public static AroundShopAdapter getShopAdapter(WeShopAroundView view) {
		return view.shopAdapter;
	}

	public static void setShopAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
		view.shopAdapter = adapter;
	}

	public static ListView getShopListView(WeShopAroundView view) {
		return view.shopListView;
	}

	public static AroundShopResult getShopResult(WeShopAroundView view) {
		return view.shopResult;
	}

	public static void setShopResult(WeShopAroundView view, AroundShopResult result) {
		view.shopResult = result;
	}

	public static ArrayList getShops(WeShopAroundView view) {
		return view.shops;
	}

	public static boolean isLoading(WeShopAroundView view) {
		return view.loading;
	}

	public static void setLoading(WeShopAroundView view, boolean loading) {
		view.loading = loading;
	}

	public static void setRefreshing(WeShopAroundView view, boolean refreshing) {
		view.refreshing = refreshing;
	}
}
