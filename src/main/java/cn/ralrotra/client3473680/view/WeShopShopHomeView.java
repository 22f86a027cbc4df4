/*
 * Shows one shop's home screen from an inflated layout: a search box with past-keyword
 * suggestions, a category panel and a list of goods titles. The constructor only inflates, so bind
 * must run next. It sets the activity, shop id and view references that every other method reads,
 * then hooks one ShopHomeClickListener to the category button, the search button and the goods
 * list. That listener reaches back through the static accessors and setters. The categoryId and
 * keyword it sets feed loadGoods, which fetches on a new thread with ShopGoodsLoader. Search
 * history lives in the "shop_search" preferences as one newline-separated string.
 */
package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionItem;
import unnamed.CategoryPanelLayout;
import unnamed.ShopGoodsLoader;
import unnamed.ShopHomeClickListener;
import unnamed.ShopHomeResult;

/**
 * A shop's home ("ShopHomeIndex"): its goods, the category panel that filters them and a search
 * whose past keywords are offered again.
 */
public class WeShopShopHomeView extends RelativeLayout {
	private BaseActivity activity;
	private long shopId;
	/**
	 * Zero until setCategoryId is called; passed unchanged to ShopGoodsLoader.
	 */
	private long categoryId;
	/**
	 * Starts empty rather than null, so loadGoods can pass it before any search.
	 */
	private String keyword = "";
	private AutoCompleteTextView searchInput;
	private ListView goodsList;
	private CategoryPanelLayout panel;
	/**
	 * Replaced by showGoods; row i of the goods list corresponds to items.get(i), because the
	 * titles are added in the same order.
	 */
	private ArrayList items = new ArrayList();

	public WeShopShopHomeView(Context context) {
		super(context);
		// Inflates with this view as root, so the findViewById calls in bind search this layout.
		inflate(context, R.layout.weshop_shop_home, this);
	}

	public void bind(BaseActivity activity, ActionItem action, ShopHomeResult result) {
		this.activity = activity;
		this.shopId = result.shopId;
		activity.initTitleBar(result.name, null);
		searchInput = (AutoCompleteTextView) findViewById(R.id.shop_home_search_input);
		goodsList = (ListView) findViewById(R.id.shop_home_goods);
		panel = new CategoryPanelLayout(this, activity);
		panel.bindCategories(activity, result.categories);
		((FrameLayout) findViewById(R.id.shop_home_panel)).addView(panel);
		ShopHomeClickListener listener = new ShopHomeClickListener(this);
		findViewById(R.id.shop_home_category).setOnClickListener(listener);
		findViewById(R.id.shop_home_search).setOnClickListener(listener);
		goodsList.setOnItemClickListener(listener);
		// History is shown before goods, and both rely on searchInput, goodsList and activity
		// being assigned above.
		showHistory(this);
		showGoods(this, result);
	}

	/** Loads the shop's goods of the chosen category and keyword. */
	public void loadGoods(long shopId, String orderBy, String order) {
		// Uses the shopId argument, not the field, together with the categoryId and keyword fields
		// as they are at call time; each call starts a separate thread.
		new Thread(new ShopGoodsLoader(this, shopId, categoryId, keyword, orderBy, order)).start();
	}

	public static void showGoods(WeShopShopHomeView view, ShopHomeResult result) {
		view.items = result.items;
		ArrayList titles = new ArrayList();
		// Only the titles go to the adapter; the full ActionItems stay in items for lookup by row.
		for (int i = 0; i < result.items.size(); i++) {
			titles.add(((ActionItem) result.items.get(i)).title);
		}
		view.goodsList.setAdapter(new ArrayAdapter(view.activity, android.R.layout.simple_list_item_1, titles));
	}

	/** The past keywords, newest first, become the search's suggestions. */
	public static void showHistory(WeShopShopHomeView view) {
		String history = getHistoryPrefs(view).getString("history", "");
		// An empty stored string maps to an empty list, because "".split("\n") would yield one
		// blank suggestion.
		view.searchInput.setAdapter(new ArrayAdapter(view.activity, android.R.layout.simple_dropdown_item_1line, history.length() == 0 ? new ArrayList() : new ArrayList(Arrays.asList(history.split("\n")))));
	}

	public static void addHistory(WeShopShopHomeView view, String keyword) {
		// Wrapping the stored string in newlines lets every keyword, including the first and last,
		// match as "\n" + keyword + "\n".
		String history = "\n" + getHistoryPrefs(view).getString("history", "") + "\n";
		// Drops any earlier copy and puts the keyword first, and trim removes the edge newlines.
		// Example: stored "b\na" plus "a" gives "\nb\na\n", then "\nb\n", then "a\nb\n", stored as
		// "a\nb".
		history = (keyword + history.replace("\n" + keyword + "\n", "\n")).trim();
		// commit writes the new list before showHistory rebuilds the suggestions from the same
		// key.
		getHistoryPrefs(view).edit().putString("history", history).commit();
		showHistory(view);
	}

	private static SharedPreferences getHistoryPrefs(WeShopShopHomeView view) {
		// The preferences are private to the app; key "history" holds the keywords, newest first.
		return view.activity.getSharedPreferences("shop_search", Context.MODE_PRIVATE);
	}

	public static BaseActivity getHostActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopShopHomeView view) {
		return view.activity.handler;
	}

	public static AutoCompleteTextView getSearchInput(WeShopShopHomeView view) {
		return view.searchInput;
	}

	public static CategoryPanelLayout getPanel(WeShopShopHomeView view) {
		return view.panel;
	}

	public static ArrayList getItems(WeShopShopHomeView view) {
		return view.items;
	}

	public static long getShopId(WeShopShopHomeView view) {
		return view.shopId;
	}

	public static void setCategoryId(WeShopShopHomeView view, long categoryId) {
		view.categoryId = categoryId;
	}

	public static void setKeyword(WeShopShopHomeView view, String keyword) {
		view.keyword = keyword;
	}
}
