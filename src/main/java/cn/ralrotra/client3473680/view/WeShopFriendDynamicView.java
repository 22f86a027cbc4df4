/*
 * Shows the friends' feed as a ListView with a tap-to-refresh header and a tap-to-load-more
 * footer. bindData keeps the first page's paging numbers and items and builds the list around one
 * shared item list that the adapter reads. Taps start FirstPageLoadTask or NextPageLoadTask on a
 * new thread. Those tasks reach the view through the static accessors: they read the page, append
 * items, set the paging numbers and pageState, and reach the UI through the activity's handler,
 * after which updateLoadState shows or hides the footer.
 */
package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.FirstPageLoadTask;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicList;
import unnamed.NextPageLoadTask;

/**
 * The friends' feed: a list of DynamicItems, refreshed to page 1 from its header and continued
 * page by page from its footer.
 */
public class WeShopFriendDynamicView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private ListView listView;
	private TextView header;
	private TextView footer;
	private FriendDynamicAdapter adapter;
	/**
	 * The adapter is given this same list, so items appended through addDynamicItems land in what
	 * the adapter shows.
	 */
	private ArrayList dynamicList = new ArrayList();
	private String userId = "";
	/**
	 * The page last asked for. It is 1-based in the sense that it is compared with totalPages, and
	 * the footer is shown only while it is below totalPages.
	 */
	private int page;
	private int totalPages;
	private PageState pageState = new PageState();

	/** hasMore is what the load tasks set: true while pages remain after the one just loaded. */
	public static final class PageState {
		public boolean hasMore;
	}

	public WeShopFriendDynamicView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bindData(BaseActivity activity, FriendDynamicList list) {
		this.activity = activity;
		this.page = list.paging.page;
		this.totalPages = list.paging.totalPages;
		// Items are appended to whatever the list already holds.
		this.dynamicList.addAll(list.items);
		this.listView = new ListView(activity);
		this.header = new TextView(activity);
		this.header.setText(R.string.refresh);
		this.header.setPadding(0, 20, 0, 20);
		this.header.setOnClickListener(this);
		this.footer = new TextView(activity);
		this.footer.setText(R.string.xlistview_footer_hint_normal);
		this.footer.setPadding(0, 20, 0, 20);
		this.footer.setOnClickListener(this);
		// Header and footer go in before setAdapter, which older Android versions require.
		this.listView.addHeaderView(this.header);
		this.listView.addFooterView(this.footer);
		this.adapter = new FriendDynamicAdapter(this, activity, this.dynamicList);
		this.listView.setAdapter(this.adapter);
		addView(this.listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		updateLoadState(this);
	}

	/** The header reloads page 1; the footer asks for the next page. */
	public void onClick(View v) {
		if (v == this.header) {
			new Thread(new FirstPageLoadTask(this)).start();
		} else if (this.page < this.totalPages) {
			this.page++;
			this.footer.setVisibility(View.GONE);
			new Thread(new NextPageLoadTask(this)).start();
		}
	}

	/** The footer shows while pages remain. */
	public static void updateLoadState(WeShopFriendDynamicView view) {
		// On page 5 of 5 the footer is hidden, and on page 4 of 5 it is shown.
		view.footer.setVisibility(view.page < view.totalPages ? View.VISIBLE : View.GONE);
	}

	public static String getUserId(WeShopFriendDynamicView view) {
		return view.userId;
	}

	public static int getPage(WeShopFriendDynamicView view) {
		return view.page;
	}

	public static void setPage(WeShopFriendDynamicView view, int page) {
		view.page = page;
	}

	public static int getTotalPages(WeShopFriendDynamicView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopFriendDynamicView view, int totalPages) {
		view.totalPages = totalPages;
	}

	public static PageState getPageState(WeShopFriendDynamicView view) {
		return view.pageState;
	}

	public static Handler getHandler(WeShopFriendDynamicView view) {
		return view.activity.handler;
	}

	public static ArrayList getDynamicList(WeShopFriendDynamicView view) {
		return view.dynamicList;
	}

	public static void addDynamicItems(WeShopFriendDynamicView view, ArrayList items) {
		view.dynamicList.addAll(items);
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
		return view.adapter;
	}
}
