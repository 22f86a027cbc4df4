/*
 * Builds a user's home page in a vertical LinearLayout. From the top it holds a pull header hidden
 * above the top edge, the user's follow status and follower count, a bar of four tab buttons, and
 * a list that shares its space with an empty-state text. The field kid holds the shown tab (0 to
 * 3) and picks which page counter, page count, item list and adapter each method works on. Loads,
 * follow changes, next pages and refreshes run on new threads built from task classes that receive
 * this view and reach its state through the static getters and setters. Touches pass through
 * dispatchTouchEvent, which fills the ScrollTracker read by the list's touch listener, and moveBy
 * shifts the header. setData must run once before the view is shown or touched, since showTab,
 * onClick, dispatchTouchEvent and the refresh methods use the views it builds.
 */
package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.XListView;
import unnamed.ActionItem;
import unnamed.BitmapUtils;
import unnamed.DualItemAdapter;
import unnamed.DualItemHolder;
import unnamed.HomePageData;
import unnamed.LoadingDialog;
import unnamed.PersonalCenterDefaultLoadTask;
import unnamed.PersonalCenterUnfollowTask;
import unnamed.PersonalCenterFeedAdapter;
import unnamed.PersonalCenterKid2LoadTask;
import unnamed.PersonalCenterKid3LoadTask;
import unnamed.PersonalCenterKid4LoadTask;
import unnamed.PersonalCenterFollowTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterResultHandler;
import unnamed.PersonalCenterTouchListener;

/**
 * A user's home page (personal center): who it is, then four tabs, each paged 20 at a time: the
 * goods (default) and the albums (kid 2) as a two-across grid, the cards (kid 3) and the posts
 * (kid 4) as feeds. Pulling the list down past the header refreshes the tab shown.
 */
public class WeShopPersonalCenterView extends LinearLayout implements View.OnClickListener, Runnable {
	/** How far the current touch has been dragged up (negative: pulled down at the top). */
	public static final class ScrollTracker {
		/**
		 * Set on each move while the list's first row is at position 0, to startY minus the
		 * current y, and zeroed on down and after up. Pressing at y 300 and dragging down to 420
		 * gives -120.
		 */
		public int offsetY;
		/**
		 * The y of the last ACTION_DOWN, relative to this view.
		 */
		float startY;
	}

	private BaseActivity activity;
	private ActionItem actionItem;
	private HomePageData.UserInfo userInfo;
	/**
	 * Holds the refresh indicator and the loading view. Its top margin is its own height negated,
	 * so it starts fully above the view's top and moveBy brings it into sight.
	 */
	private LinearLayout headerView;
	private TextView refreshIndicator;
	private View loadingView;
	private ImageView statusIconView;
	private TextView statusTextView;
	private TextView countTextView;
	private XListView listView;
	private TextView emptyView;
	/**
	 * One button per tab; button i sets kid to i when clicked.
	 */
	private Button[] tabs = new Button[4];
	private LoadingDialog progressDialog;
	private final ScrollTracker scrollTracker = new ScrollTracker();
	/**
	 * Fades from 20% to full opacity over the 500 ms that setData gives it, and is handed out
	 * through getStatusAnimation.
	 */
	private final Animation statusAnimation = new AlphaAnimation(0.2f, 1.0f);
	/**
	 * Index of the shown tab, matching the tabs array. It selects the per-tab fields in showTab,
	 * loadTask, run and refresh.
	 */
	private int kid;
	/**
	 * Set to true by refresh, and changed otherwise only through setRefreshing.
	 */
	private boolean refreshing;
	private boolean needsRefresh;
	private HomePageData defaultData, kid2Data, kid3Data, kid4Data;
	/**
	 * Page last asked for in each tab, starting at 1. run raises it before a next-page load, and
	 * refresh sets it back to 1.
	 */
	private int defaultPage = 1, kid2Page = 1, kid3Page = 1, kid4Page = 1;
	/**
	 * Page counts stay 0 until set. A tab at page 1 with count 0 therefore is not marked as its
	 * last page.
	 */
	private int defaultPageCount, kid2PageCount, kid3PageCount, kid4PageCount;
	private ArrayList defaultItems = new ArrayList(), kid2Items = new ArrayList(), kid3Items = new ArrayList(), kid4Items = new ArrayList();
	/**
	 * Final, so the grid adapters built over these lists keep seeing the same objects;
	 * setDefaultRows and setKid2Rows refill them in place.
	 */
	private final ArrayList defaultRows = new ArrayList(), kid2Rows = new ArrayList();
	/**
	 * A null adapter marks a tab that has not loaded yet; showTab checks for it.
	 */
	private DualItemAdapter defaultAdapter, kid2Adapter;
	private PersonalCenterFeedAdapter kid3Adapter, kid4Adapter;

	/**
	 * Only the orientation is set here; setData must follow before the view is used.
	 */
	public WeShopPersonalCenterView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Builds the whole view from the first home page result and ends by showing the default tab.
	 * Children are added as header, info row, tab bar, list and empty text. The list and the empty
	 * text both take weight 1 of the leftover height, and showTab makes one of them GONE.
	 */
	public void setData(BaseActivity activity, ActionItem actionItem, HomePageData homePage) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.userInfo = homePage.userInfo;
		// The one dialog shown while any tab loads or refreshes.
		this.progressDialog = LoadingDialog.create(activity);
		this.statusAnimation.setDuration(500);
		this.headerView = new LinearLayout(activity);
		this.headerView.setOrientation(VERTICAL);
		this.refreshIndicator = new TextView(activity);
		this.refreshIndicator.setText(R.string.refresh);
		this.refreshIndicator.setVisibility(GONE);
		this.headerView.addView(this.refreshIndicator);
		this.loadingView = new TextView(activity);
		this.loadingView.setVisibility(GONE);
		this.headerView.addView(this.loadingView);
		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, BitmapUtils.dipToPx(activity, 150.0f));
		// With the header height at, say, 300 px, the margin starts at -300. moveBy(view, 100)
		// then leaves -200, which shows the header's lower 100 px.
		headerParams.setMargins(0, -BitmapUtils.dipToPx(activity, 150.0f), 0, 0);
		addView(this.headerView, headerParams);
		LinearLayout info = new LinearLayout(activity);
		this.statusIconView = new ImageView(activity);
		this.statusIconView.setImageResource(R.drawable.emptybox);
		this.statusTextView = new TextView(activity);
		this.statusTextView.setOnClickListener(this);
		this.countTextView = new TextView(activity);
		info.addView(this.statusIconView, new LinearLayout.LayoutParams(BitmapUtils.dipToPx(activity, 40.0f), BitmapUtils.dipToPx(activity, 40.0f)));
		info.addView(this.statusTextView);
		info.addView(this.countTextView);
		addView(info);
		// Runs only after the status and count views exist, since it writes into them.
		showUserInfo();
		LinearLayout tabBar = new LinearLayout(activity);
		int[] titles = { R.string.pc_tab_default, R.string.pc_tab_album, R.string.pc_tab_card, R.string.pc_tab_post };
		for (int i = 0; i < 4; i++) {
			this.tabs[i] = new Button(activity);
			this.tabs[i].setText(titles[i]);
			this.tabs[i].setOnClickListener(this);
			// Width 0 with weight 1 gives each of the four buttons a quarter of the bar.
			tabBar.addView(this.tabs[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(tabBar);
		this.listView = new XListView(activity);
		// The list calls run on this view when it wants the next page.
		this.listView.setLoadMoreTask(this);
		// The listener receives this view and reads the drag through getScrollTracker.
		this.listView.setOnTouchListener(new PersonalCenterTouchListener(this));
		addView(this.listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		this.emptyView = new TextView(activity);
		this.emptyView.setText(R.string.pc_empty);
		addView(this.emptyView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		// Replaces whatever result listener the activity had with one built on this view.
		activity.resultListener = new PersonalCenterResultHandler(this);
		// the first page of the default tab came with the screen
		this.defaultData = homePage;
		// The page index is taken from the response rather than set to 1, so a later run continues
		// from it.
		this.defaultPage = homePage.pageInfo.pageIndex;
		this.defaultPageCount = homePage.pageInfo.pageCount;
		this.defaultItems = homePage.items;
		// The rows are filled before the adapter is built on defaultRows, and defaultAdapter
		// exists before showTab(0), so tab 0 never takes the loading branch here.
		setDefaultRows(this, toRows(this, this.defaultItems));
		this.defaultAdapter = new DualItemAdapter(this, activity, this.defaultRows);
		showTab(0);
	}

	/** The header's texts: whose page it is, whether it is followed, and how many follow. */
	private void showUserInfo() {
		// Each branch reads userInfo, so it must be set before this runs.
		this.statusTextView.setText(this.userInfo.isSelf ? this.activity.getString(R.string.personal_center_text_you) : this.userInfo.followed ? this.activity.getString(R.string.person_prompt) : this.activity.getString(R.string.personal_center_text_ta) + "TA");
		// A char space joins label and count, giving the label, a space, then the number.
		this.countTextView.setText(this.activity.getString(R.string.personal_center_text_followed) + ' ' + this.userInfo.followedCount);
	}

	/**
	 * Checks the status text first and then each tab. A click on the tab already shown runs
	 * showTab again, which starts another load if that tab's adapter is still null.
	 */
	public void onClick(View v) {
		// another user's "follow TA" button: follows, or unfollows when followed
		if (v == this.statusTextView && !this.userInfo.isSelf) {
			// Runs on a new thread. The task receives this view, so it can reach userInfo and the
			// status views through the static getters.
			new Thread(this.userInfo.followed ? new PersonalCenterUnfollowTask(this) : new PersonalCenterFollowTask(this)).start();
		}
		for (int i = 0; i < 4; i++) {
			if (v == this.tabs[i]) {
				showTab(i);
			}
		}
	}

	/** Shows the tab; its first page loads the first time. */
	private void showTab(int tab) {
		// kid is set first so that loadTask below picks the task for this tab.
		this.kid = tab;
		android.widget.ListAdapter adapter = tab == 0 ? this.defaultAdapter : tab == 1 ? this.kid2Adapter : tab == 2 ? this.kid3Adapter : this.kid4Adapter;
		// The list is hidden and the dialog shown while the load thread runs. The adapters of tabs
		// 1 to 3 can only arrive later, through setKid2Adapter, setKid3Adapter or setKid4Adapter.
		if (adapter == null) {
			this.listView.setVisibility(GONE);
			this.progressDialog.show();
			new Thread(loadTask()).start();
			return;
		}
		int page = tab == 0 ? this.defaultPage : tab == 1 ? this.kid2Page : tab == 2 ? this.kid3Page : this.kid4Page;
		int count = tab == 0 ? this.defaultPageCount : tab == 1 ? this.kid2PageCount : tab == 2 ? this.kid3PageCount : this.kid4PageCount;
		// Page 3 of 3 marks the last page, so the list is told no more pages follow; page 2 of 3
		// does not.
		this.listView.isLastPage = page == count;
		this.listView.setAdapter(adapter);
		// An empty tab shows emptyView in the list's place. Since both take weight 1, only the
		// visible one gets the space.
		boolean empty = adapter.getCount() == 0;
		this.listView.setVisibility(empty ? GONE : VISIBLE);
		this.emptyView.setVisibility(empty ? VISIBLE : GONE);
	}

	private Runnable loadTask() {
		// Any kid other than 1, 2 or 3 falls through to the default task.
		if (this.kid == 1) {
			return new PersonalCenterKid2LoadTask(this);
		}
		if (this.kid == 2) {
			return new PersonalCenterKid3LoadTask(this);
		}
		if (this.kid == 3) {
			return new PersonalCenterKid4LoadTask(this);
		}
		return new PersonalCenterDefaultLoadTask(this);
	}

	/** The next page of the tab shown (the list's load-more task). */
	public void run() {
		// The page is raised before the task is built and started, so the page getters already
		// return the next page number when the thread begins.
		if (this.kid == 0) {
			this.defaultPage++;
		} else if (this.kid == 1) {
			this.kid2Page++;
		} else if (this.kid == 2) {
			this.kid3Page++;
		} else {
			this.kid4Page++;
		}
		new Thread(loadTask()).start();
	}

	/** Tracks the drag for PersonalCenterTouchListener: it counts only from the top of the list. */
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.scrollTracker.startY = event.getY();
			this.scrollTracker.offsetY = 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && this.listView.getFirstVisiblePosition() == 0) {
			this.scrollTracker.offsetY = (int) (this.scrollTracker.startY - event.getY());
		}
		// The offset is updated before the children, including the list and its touch listener,
		// see this event.
		boolean handled = super.dispatchTouchEvent(event);
		// Cleared only after super has handled ACTION_UP, so the listener still reads the final
		// drag on release.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			this.scrollTracker.offsetY = 0;
		}
		return handled;
	}

	public static void startRefresh(WeShopPersonalCenterView view) {
		// Hides the indicator at once and queues the refresh on the activity's handler rather than
		// running it inline.
		view.refreshIndicator.setVisibility(GONE);
		view.activity.handler.post(new PersonalCenterRefreshTask(view));
	}

	/** Page 1 of the tab shown again, replacing its entries. */
	public static void refresh(WeShopPersonalCenterView view) {
		// Set before the load starts, so isRefreshing reports it while that load is under way.
		view.refreshing = true;
		if (view.kid == 0) {
			view.defaultPage = 1;
		} else if (view.kid == 1) {
			view.kid2Page = 1;
		} else if (view.kid == 2) {
			view.kid3Page = 1;
		} else {
			view.kid4Page = 1;
		}
		view.progressDialog.show();
		// Only the shown tab's page is reset; the other tabs keep their pages.
		new Thread(view.loadTask()).start();
	}

	/** Moves the pull header by step pixels. */
	public static void moveBy(WeShopPersonalCenterView view, int step) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.headerView.getLayoutParams();
		// topMargin is in pixels. A positive step moves the header down into view, and a negative
		// step moves it back up.
		params.topMargin += step;
		// Setting the params again makes the layout apply the new margin.
		view.headerView.setLayoutParams(params);
	}

	/** Entries two by two, the grid's rows. */
	public static ArrayList toRows(WeShopPersonalCenterView view, ArrayList items) {
		// Five entries give three rows: (0,1), (2,3) and (4, null). An empty list gives no rows.
		// Each entry must be a ListItemInfo, or the cast throws ClassCastException.
		ArrayList rows = new ArrayList();
		for (int i = 0; i < items.size(); i += 2) {
			DualItemHolder row = new DualItemHolder(view);
			row.first = (unnamed.ListItemInfo) items.get(i);
			row.second = i + 1 < items.size() ? (unnamed.ListItemInfo) items.get(i + 1) : null;
			rows.add(row);
		}
		return rows;
	}

	/**
	 * The activity's handler, for tasks started on other threads that need to post work back.
	 */
	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.activity.handler;
	}

	public static ActionItem getActionItem(WeShopPersonalCenterView view) {
		return view.actionItem;
	}

	public static int getScreenWidth(WeShopPersonalCenterView view) {
		return view.activity.screenWidth;
	}

	public static XListView getListView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static View getEmptyView(WeShopPersonalCenterView view) {
		return view.emptyView;
	}

	public static LoadingDialog getProgressDialog(WeShopPersonalCenterView view) {
		return view.progressDialog;
	}

	public static ScrollTracker getScrollTracker(WeShopPersonalCenterView view) {
		return view.scrollTracker;
	}

	public static LinearLayout getHeaderView(WeShopPersonalCenterView view) {
		return view.headerView;
	}

	public static View getRefreshIndicator(WeShopPersonalCenterView view) {
		return view.refreshIndicator;
	}

	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.loadingView;
	}

	public static HomePageData.UserInfo getUserInfo(WeShopPersonalCenterView view) {
		return view.userInfo;
	}

	public static void setUserInfo(WeShopPersonalCenterView view, HomePageData.UserInfo userInfo) {
		view.userInfo = userInfo;
	}

	public static TextView getStatusTextView(WeShopPersonalCenterView view) {
		return view.statusTextView;
	}

	public static ImageView getStatusIconView(WeShopPersonalCenterView view) {
		return view.statusIconView;
	}

	public static Animation getStatusAnimation(WeShopPersonalCenterView view) {
		return view.statusAnimation;
	}

	public static TextView getCountTextView(WeShopPersonalCenterView view) {
		return view.countTextView;
	}

	public static boolean isRefreshing(WeShopPersonalCenterView view) {
		return view.refreshing;
	}

	public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void setNeedsUserInfoReload(WeShopPersonalCenterView view, boolean value) {
		view.needsRefresh = value;
	}

	/**
	 * Only this method and setNeedsUserInfoReload touch the flag in this class.
	 */
	public static boolean needsUserInfoReload(WeShopPersonalCenterView view) {
		return view.needsRefresh;
	}

	public static void setDefaultData(WeShopPersonalCenterView view, HomePageData data) {
		view.defaultData = data;
	}

	public static int getDefaultPage(WeShopPersonalCenterView view) {
		return view.defaultPage;
	}

	public static void setDefaultPage(WeShopPersonalCenterView view, int page) {
		view.defaultPage = page;
	}

	public static int getDefaultPageCount(WeShopPersonalCenterView view) {
		return view.defaultPageCount;
	}

	public static void setDefaultPageCount(WeShopPersonalCenterView view, int count) {
		view.defaultPageCount = count;
	}

	public static ArrayList getDefaultItems(WeShopPersonalCenterView view) {
		return view.defaultItems;
	}

	/**
	 * Swaps only the list reference. defaultRows is not rebuilt here; setDefaultRows(view,
	 * toRows(view, items)) does that, as setData does.
	 */
	public static void setDefaultItems(WeShopPersonalCenterView view, ArrayList items) {
		view.defaultItems = items;
	}

	public static ArrayList getDefaultRows(WeShopPersonalCenterView view) {
		return view.defaultRows;
	}

	/** The rows list stays the one the adapter holds; only its content changes. */
	public static void setDefaultRows(WeShopPersonalCenterView view, ArrayList rows) {
		// Because of the clear, passing defaultRows itself would leave it empty, so rows must be a
		// different list, such as the one toRows returns.
		view.defaultRows.clear();
		view.defaultRows.addAll(rows);
	}

	public static DualItemAdapter getDefaultAdapter(WeShopPersonalCenterView view) {
		return view.defaultAdapter;
	}

	public static void setKid2Data(WeShopPersonalCenterView view, HomePageData data) {
		view.kid2Data = data;
	}

	public static int getKid2Page(WeShopPersonalCenterView view) {
		return view.kid2Page;
	}

	public static void setKid2Page(WeShopPersonalCenterView view, int page) {
		view.kid2Page = page;
	}

	public static int getKid2PageCount(WeShopPersonalCenterView view) {
		return view.kid2PageCount;
	}

	public static void setKid2PageCount(WeShopPersonalCenterView view, int count) {
		view.kid2PageCount = count;
	}

	public static ArrayList getKid2Items(WeShopPersonalCenterView view) {
		return view.kid2Items;
	}

	public static ArrayList getKid2Rows(WeShopPersonalCenterView view) {
		return view.kid2Rows;
	}

	public static void setKid2Rows(WeShopPersonalCenterView view, ArrayList rows) {
		// Same in-place refill as setDefaultRows, so rows must not be kid2Rows itself.
		view.kid2Rows.clear();
		view.kid2Rows.addAll(rows);
	}

	public static DualItemAdapter getKid2Adapter(WeShopPersonalCenterView view) {
		return view.kid2Adapter;
	}

	public static void setKid2Adapter(WeShopPersonalCenterView view, DualItemAdapter adapter) {
		// Once this is non-null, showTab(1) shows the list instead of starting a load.
		view.kid2Adapter = adapter;
	}

	public static void setKid3Data(WeShopPersonalCenterView view, HomePageData data) {
		view.kid3Data = data;
	}

	public static int getKid3Page(WeShopPersonalCenterView view) {
		return view.kid3Page;
	}

	public static void setKid3Page(WeShopPersonalCenterView view, int page) {
		view.kid3Page = page;
	}

	public static int getKid3PageCount(WeShopPersonalCenterView view) {
		return view.kid3PageCount;
	}

	public static void setKid3PageCount(WeShopPersonalCenterView view, int count) {
		view.kid3PageCount = count;
	}

	public static ArrayList getKid3Items(WeShopPersonalCenterView view) {
		return view.kid3Items;
	}

	public static void setKid3Items(WeShopPersonalCenterView view, ArrayList items) {
		view.kid3Items = items;
	}

	public static PersonalCenterFeedAdapter getKid3Adapter(WeShopPersonalCenterView view) {
		return view.kid3Adapter;
	}

	public static void setKid3Adapter(WeShopPersonalCenterView view, PersonalCenterFeedAdapter adapter) {
		// Once this is non-null, showTab(2) shows the list instead of starting a load.
		view.kid3Adapter = adapter;
	}

	public static void setKid4Data(WeShopPersonalCenterView view, HomePageData data) {
		view.kid4Data = data;
	}

	public static int getKid4Page(WeShopPersonalCenterView view) {
		return view.kid4Page;
	}

	public static void setKid4Page(WeShopPersonalCenterView view, int page) {
		view.kid4Page = page;
	}

	public static int getKid4PageCount(WeShopPersonalCenterView view) {
		return view.kid4PageCount;
	}

	public static void setKid4PageCount(WeShopPersonalCenterView view, int count) {
		view.kid4PageCount = count;
	}

	public static ArrayList getKid4Items(WeShopPersonalCenterView view) {
		return view.kid4Items;
	}

	public static void setKid4Items(WeShopPersonalCenterView view, ArrayList items) {
		view.kid4Items = items;
	}

	public static PersonalCenterFeedAdapter getKid4Adapter(WeShopPersonalCenterView view) {
		return view.kid4Adapter;
	}

	public static void setKid4Adapter(WeShopPersonalCenterView view, PersonalCenterFeedAdapter adapter) {
		// Once this is non-null, showTab(3) shows the list instead of starting a load.
		view.kid4Adapter = adapter;
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

}
