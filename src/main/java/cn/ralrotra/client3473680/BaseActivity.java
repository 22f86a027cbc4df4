/*
 * Hosts one content view chosen from the starting intent, under a title bar with a menu button,
 * optional tabs and a slide menu. onCreate finds the frame's views, reads the screen size, creates
 * the image loader and the slide menu, and then calls createContent. createContent checks the
 * intent's extras in a fixed order, and the first one that matches builds a view into
 * contentLayout. initTitleBar and showTab replace that content with the chosen tab's action.
 * Lifecycle, key, result and menu callbacks are passed on to public listener fields, but only when
 * those fields are non-null.
 */
package cn.ralrotra.client3473680;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.component.LayoutRelative;
import cn.ralrotra.client3473680.view.ActionView;
import cn.ralrotra.client3473680.view.BaseMenuBar;
import cn.ralrotra.client3473680.view.WeShopFriendDynamicView;
import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;
import cn.ralrotra.client3473680.view.CityPickView;
import cn.ralrotra.client3473680.view.WeShopCartView;
import cn.ralrotra.client3473680.view.WeShopFinishView;
import cn.ralrotra.client3473680.view.WeShopLoginView;
import cn.ralrotra.client3473680.view.WeShopOrderCartView;
import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client3473680.view.WeShopUserInfoView;
import unnamed.ActionItem;
import unnamed.BackKeyListener;
import unnamed.CartListResult;
import unnamed.CityListInfo;
import unnamed.OrderSubmitResult;
import unnamed.ReceiverInfo;
import unnamed.UserInfoResult;
import unnamed.ActionLauncher;
import unnamed.ActivityToggleClickListener;
import unnamed.ApiClient;
import unnamed.AsyncImageLoader;
import unnamed.BaseActivityTouchListener;
import unnamed.BitmapUtils;
import unnamed.ContentActionTask;
import unnamed.ContentMenuController;
import unnamed.ContentShowInfo;
import unnamed.HideOnClickListener;
import unnamed.MenuBarClickListener;
import unnamed.PersonDetailResult;
import unnamed.ProgressAsyncTask;
import unnamed.DetailPageConfig;
import unnamed.ShopHomeResult;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;
import cn.ralrotra.client3473680.view.WeShopShopHomeView;
import unnamed.WeiboDetailResult;

/**
 * The generic screen: a title bar (menu button, title, tabs), the content area and the slide menu.
 * A loading task puts its result into an intent extra and starts this screen, which creates the
 * matching view into contentLayout.
 */
public class BaseActivity extends Activity {
	/**
	 * Every content view is added here. showTab empties it before launching a tab, and touches on
	 * it go to BaseActivityTouchListener.
	 */
	public LayoutRelative contentLayout;
	public TextView titleText;
	public View progressView;
	public BaseMenuBar menuBar;
	/**
	 * Created with the activity, so it posts to the thread that constructed the activity.
	 */
	public final Handler handler = new Handler();
	public AsyncImageLoader imageLoader;
	public Bitmap defaultImage;
	/**
	 * The screen width and height in pixels, read once in onCreate. The width sets the tab widths
	 * and the banner image sizes.
	 */
	public int screenWidth;
	public int screenHeight;
	private LinearLayout tabBar;
	private View tabIndicator;
	/**
	 * The ActionItems behind the tab buttons. This is null until initTitleBar is called.
	 */
	private ArrayList tabs;
	/**
	 * The index where the indicator currently sits. showTab turns the difference from the new
	 * index into a pixel distance.
	 */
	private int currentTab;
	/**
	 * Set only through setAnimating. While it is true, showTab ignores every call.
	 */
	private boolean animating;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.base_frame);
		contentLayout = (LayoutRelative) findViewById(R.id.base_content);
		titleText = (TextView) findViewById(R.id.base_title);
		progressView = findViewById(R.id.base_progress);
		progressView.setOnClickListener(new HideOnClickListener(this));
		tabBar = (LinearLayout) findViewById(R.id.base_tabs);
		tabIndicator = findViewById(R.id.base_tab_indicator);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		imageLoader = new AsyncImageLoader(this);
		defaultImage = BitmapUtils.toBitmap(getResources().getDrawable(R.drawable.emptybox));
		// The same menu object is stored in both menuBar and slidingMenu.
		menuBar = new BaseMenuBar(this, MyApplication.homeMenu);
		slidingMenu = menuBar;
		((RelativeLayout) findViewById(R.id.base_root)).addView(menuBar);
		findViewById(R.id.base_menu_button).setOnClickListener(new MenuBarClickListener(menuBar));
		contentLayout.setOndispatchTouchEvent(new BaseActivityTouchListener(this));
		// Runs last, so the views built by createContent can use every field set above.
		createContent(getIntent());
	}

	/** Creates the view for the result extra the intent carries. */
	protected void createContent(android.content.Intent intent) {
		// action pages and forms
		if (intent.hasExtra("ApiFormShowList")) {
			// The checks run in this order and the first extra found returns. An intent that
			// matches none of them leaves contentLayout empty.
			ActionView view = new ActionView(this);
			// A missing ShareType extra gives 0.
			view.bind(this, (ActionItem) intent.getSerializableExtra("ActionItem"), (unnamed.ActionResponse) intent.getSerializableExtra("ApiFormShowList"), intent.getIntExtra("ShareType", 0));
			contentLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			return;
		}

		// module pages
		if (intent.hasExtra("ModulePage")) {
			cn.ralrotra.client3473680.view.ModulePageView page = new cn.ralrotra.client3473680.view.ModulePageView(this);
			// The page is attached before setup is called. The cart and order views below are
			// bound first and attached afterwards.
			contentLayout.addView(page, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			page.setup(this, (ActionItem) intent.getSerializableExtra("ActionItem"), (unnamed.PageResult) intent.getSerializableExtra("ModulePage"));
			return;
		}

		// lists
		if (intent.hasExtra("useCouponList")) {
			cn.ralrotra.client3473680.view.MListView list = new cn.ralrotra.client3473680.view.MListView(this);
			contentLayout.addView(list, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			list.bind(this, (ActionItem) intent.getSerializableExtra("ActionItem"), (unnamed.CouponListResult) intent.getSerializableExtra("useCouponList"));
			return;
		}
		if (intent.hasExtra("ListScreen")) {
			// The launcher receives the container and the layout params and adds its own view.
			unnamed.ListScreenLauncher.embed(this, (ActionItem) intent.getSerializableExtra("ActionItem"), intent.getStringExtra("ListScreen"), contentLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			return;
		}

		// reader, HTML mode, detail pages, share, media
		if (intent.hasExtra("ContentAction")) {
			ActionItem action = (ActionItem) intent.getSerializableExtra("ContentAction");
			// The view is chosen by the type of the ActionItem stored under ContentAction, not by
			// the ActionItem extra.
			contentLayout.addView(ContentActionTask.createView(this, action.type, action));
			return;
		}

		// goods, shops, album
		if (intent.hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView detailView = new WeShopDetailPageView(this);
			contentLayout.addView(detailView);
			detailView.setData(this, (ActionItem) intent.getSerializableExtra("ActionItem"), (DetailPageConfig) intent.getSerializableExtra("WeShopItemInfo"));
			return;
		}
		if (intent.hasExtra("ShopHomeIndex")) {
			WeShopShopHomeView homeView = new WeShopShopHomeView(this);
			contentLayout.addView(homeView);
			homeView.bind(this, (ActionItem) intent.getSerializableExtra("ActionItem"), (ShopHomeResult) intent.getSerializableExtra("ShopHomeIndex"));
			return;
		}
		if (intent.hasExtra("Pictures")) {
			cn.ralrotra.client3473680.component.LayoutImageView pictures = new cn.ralrotra.client3473680.component.LayoutImageView(this);
			contentLayout.addView(pictures);
			pictures.setImageResource(this, (ArrayList) intent.getSerializableExtra("Pictures"));
			return;
		}

		// cart, order, pay
		if (intent.hasExtra("ShopCartListInfo")) {
			WeShopCartView cart = new WeShopCartView(this);
			// The cart view is bound before it is attached to contentLayout.
			cart.bind(this, (CartListResult) intent.getSerializableExtra("ShopCartListInfo"));
			contentLayout.addView(cart, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("ShopCartOrderInfo")) {
			WeShopOrderCartView order = new WeShopOrderCartView(this);
			order.bind(this, (CartListResult) intent.getSerializableExtra("ShopCartOrderInfo"));
			contentLayout.addView(order, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("WsOrderInfo")) {
			WeShopOrderSubmitView submit = new WeShopOrderSubmitView(this);
			submit.bind(this, (OrderSubmitResult) intent.getSerializableExtra("WsOrderInfo"));
			contentLayout.addView(submit, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("buyok")) {
			WeShopFinishView finish = new WeShopFinishView(this);
			// If the extras are absent, the view gets false and a uid of 0.
			finish.bind(this, intent.getBooleanExtra("buyok", false), intent.getLongExtra("toUID", 0));
			contentLayout.addView(finish, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			return;
		}

		// the action a screen was opened with (the login, evaluation and address screens have no result extra)
		ActionItem openedAction = (ActionItem) intent.getSerializableExtra("ActionItem");
		// With no ActionItem extra, openedType is 0, so none of the type branches below (245,
		// 200001, 210 to 213) can match.
		int openedType = openedAction == null ? 0 : openedAction.type;

		// orders
		if (intent.hasExtra("Order")) {
			cn.ralrotra.client3473680.view.WeShopMyOrderView view = new cn.ralrotra.client3473680.view.WeShopMyOrderView(this);
			// getStringExtra returns null for a missing key, so the view may receive null for
			// either string.
			view.bind(this, (unnamed.MyOrderResult) intent.getSerializableExtra("Order"), intent.getStringExtra("hintStr"), intent.getStringExtra("ActionParam"));
			contentLayout.addView(view);
			return;
		}
		if (intent.hasExtra("OrderDetailInfo")) {
			cn.ralrotra.client3473680.view.WeShopOrderDetailPage page = new cn.ralrotra.client3473680.view.WeShopOrderDetailPage(this);
			page.bind(this, (unnamed.OrderDetailResult) intent.getSerializableExtra("OrderDetailInfo"));
			contentLayout.addView(page);
			return;
		}
		// This branch depends only on the action's type. An intent carrying both Order and type
		// 245 still opens the order list, because that check comes first.
		if (openedType == 245) {
			cn.ralrotra.client3473680.view.WeShopEvaluationView view = new cn.ralrotra.client3473680.view.WeShopEvaluationView(this);
			view.bind(this, openedAction);
			contentLayout.addView(view);
			return;
		}
		if (intent.hasExtra("CoverInfo")) {
			cn.ralrotra.client3473680.view.WeShopAlbumView view = new cn.ralrotra.client3473680.view.WeShopAlbumView(this);
			// SelectedPics may be null if the intent does not carry it.
			view.bind(this, (String) intent.getSerializableExtra("CoverInfo"), intent.getParcelableArrayListExtra("SelectedPics"));
			contentLayout.addView(view);
			return;
		}
		if (intent.hasExtra("LogisticInfo")) {
			cn.ralrotra.client3473680.view.WeShopLogisticView view = new cn.ralrotra.client3473680.view.WeShopLogisticView(this);
			view.bind(this, (unnamed.LogisticResult) intent.getSerializableExtra("LogisticInfo"));
			contentLayout.addView(view);
			return;
		}

		// account
		if (intent.hasExtra("UserInfo")) {
			WeShopUserInfoView userInfoView = new WeShopUserInfoView(this);
			userInfoView.bind(this, (UserInfoResult) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
			contentLayout.addView(userInfoView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		}
		// The login view is built with no data from the intent.
		if (openedType == 200001) {
			contentLayout.addView(new WeShopLoginView(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		}

		// personal center and social
		if (intent.hasExtra("FriendDynamicList")) {
			WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
			view.bindData(this, (unnamed.FriendDynamicList) intent.getSerializableExtra("FriendDynamicList"));
			contentLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("HomePage")) {
			WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
			view.setData(this, (ActionItem) intent.getSerializableExtra("ActionItem"), (unnamed.HomePageData) intent.getSerializableExtra("HomePage"));
			contentLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("CommentList")) {
			contentLayout.addView(new cn.ralrotra.client3473680.view.WeShopCommentListView(this, (ActionItem) intent.getSerializableExtra("CommentList")), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("MessageHistory")) {
			contentLayout.addView(new cn.ralrotra.client3473680.view.WeShopMessageHistroyListView(this, (ActionItem) intent.getSerializableExtra("MessageHistory")), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			return;
		}

		// addresses
		if (intent.hasExtra("cityListInfo")) {
			contentLayout.addView(new CityPickView(this, (CityListInfo) intent.getSerializableExtra("cityListInfo")), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		}
		if (openedType == 210) {
			// The view receives only whether a ReceiverInfo extra is present, not its value.
			contentLayout.addView(new WeShopReceiverAddressMgtView(this, intent.hasExtra("ReceiverInfo")), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		}
		if (openedType == 211 || openedType == 213) {
			// Types 211 and 213 share one view, which reads whatever it needs from the whole
			// intent.
			contentLayout.addView(new WeShopReceiverAddressAddView(this, intent), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		}
		if (openedType == 212) {
			// The cast gives null if no ReceiverInfo extra was sent.
			contentLayout.addView(new WeShopReceiverAddressDetailView(this, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo")), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		}

		// nearby shops and maps
		if (intent.hasExtra("AroundShopDetail")) {
			cn.ralrotra.client3473680.view.WeShopAroundDetailView view = new cn.ralrotra.client3473680.view.WeShopAroundDetailView(this);
			view.setData(this, (unnamed.DetailInfo) intent.getSerializableExtra("AroundShopDetail"));
			contentLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("AroundShops")) {
			// Only the presence of the key matters here, and its value is not read.
			contentLayout.addView(new cn.ralrotra.client3473680.view.WeShopAroundView(this), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			return;
		}
	}

	protected void onResume() {
		super.onResume();
		// This is refreshed on every resume, so it points to the screen in front.
		MyApplication.currentContext = this;
		// Stats start only when the resource equals "2". onPause stops them under the same test,
		// so the two calls stay paired.
		if (getString(R.string.StatsMode).equals("2")) {
			ApiClient.startStats(this);
		}
		if (contentCallback != null) {
			contentCallback.onResume();
		}
	}

	protected void onPause() {
		super.onPause();
		if (getString(R.string.StatsMode).equals("2")) {
			ApiClient.stopStats(this);
		}
		if (mapPauser != null) {
			mapPauser.pauseMap();
		}
	}

	/** Sets the title and, when tabs are given, one tab per ActionItem; the first tab opens. */
	public void initTitleBar(String title, ArrayList tabs) {
		// A null title keeps the current text.
		if (title != null) {
			titleText.setText(title);
		}
		this.tabs = tabs;
		// Old buttons are cleared even when the new list is empty.
		tabBar.removeAllViews();
		if (tabs == null || tabs.isEmpty()) {
			tabBar.setVisibility(View.GONE);
			tabIndicator.setVisibility(View.GONE);
			return;
		}
		tabBar.setVisibility(View.VISIBLE);
		tabIndicator.setVisibility(View.VISIBLE);
		// Integer division: 1080 pixels and 4 tabs give 270 each. With 7 tabs each gets 154, which
		// leaves 2 pixels unused.
		int width = screenWidth / tabs.size();
		tabIndicator.getLayoutParams().width = width;
		for (int i = 0; i < tabs.size(); i++) {
			Button tab = new Button(this);
			tab.setText(((ActionItem) tabs.get(i)).title);
			// The listener holds the tab's index for its showTab call.
			tab.setOnClickListener(new ActivityToggleClickListener(this, i));
			tabBar.addView(tab, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		// If currentTab is still 0, the distance is 0, so the indicator stays put and the first
		// tab's content is launched.
		showTab(0, false);
	}

	/** Opens tab index in the content area; animated, the indicator slides there in steps. */
	public void showTab(int index, boolean animate) {
		// Out-of-range indexes and calls made during an animation are dropped without any change.
		if (tabs == null || index < 0 || index >= tabs.size() || animating) {
			return;
		}
		// With 1080 pixels and 4 tabs, going from tab 0 to 3 gives 3 × 270 = 810. Going from 3
		// back to 1 gives -540.
		int distance = (index - currentTab) * (screenWidth / tabs.size());
		// This is updated at once, before any animated slide has finished.
		currentTab = index;
		if (animate && distance != 0) {
			// The task receives the total pixel distance and a signed step of 20 pixels in the
			// direction of travel.
			new ProgressAsyncTask(this).execute(new Integer[] { Integer.valueOf(Math.abs(distance)), Integer.valueOf(distance < 0 ? -20 : 20) });
		} else {
			// Without animation, the whole distance is applied in one move. A distance of 0 leaves
			// the indicator where it is.
			moveStep(this, distance);
		}
		// The content is replaced straight away, even while the indicator is still sliding.
		contentLayout.removeAllViews();
		ActionLauncher.launch(this, (ActionItem) tabs.get(index), contentLayout, null, null);
	}

	/** Moves the tab indicator by step pixels. */
	public static void moveStep(BaseActivity activity, int step) {
		// The translation is relative, so successive steps add up to the full distance.
		activity.tabIndicator.setTranslationX(activity.tabIndicator.getTranslationX() + step);
	}

	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
	}

	/** A touch on the content closes the slide menu. */
	public void handleTouch() {
		// The menu is toggled only while it is shown, so a touch never opens it.
		if (BaseMenuBar.isShown(menuBar)) {
			menuBar.toggle();
		}
	}

	// the slide menu, kept from sliding while the item pictures are moved
	public BaseMenuBar slidingMenu;

	/** The shown view's share of onActivityResult. */
	public unnamed.ActivityResultListener resultListener;

	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This runs after the default handling and only if a view has set the listener.
		if (resultListener != null) {
			resultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** The shown view's listener for the keys pressed. */
	public BackKeyListener backKeyListener;

	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (backKeyListener != null) {
			// Every key reaches the listener and its return value is ignored. The event still goes
			// to the default handling afterwards.
			backKeyListener.onKeyDown(keyCode);
		}
		return super.onKeyDown(keyCode, event);
	}

	/** The view of this screen that saves its input; savedState is what it saved last time. */
	public unnamed.BundleWriter bundleWriter;
	/**
	 * This stays null until onRestoreInstanceState runs.
	 */
	public Bundle savedState;

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (bundleWriter != null) {
			// The writer adds its entries after the superclass has saved the view state.
			bundleWriter.saveState(outState);
		}
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// This is stored before the map restores itself, so any reader of savedState sees the same
		// bundle.
		savedState = savedInstanceState;
		if (mapRestorer != null) {
			mapRestorer.restoreMapState(savedInstanceState);
		}
	}

	// the reader's options menu and the titles of its results
	public ContentMenuController menuController;

	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		if (menuController != null) {
			// Returning true makes the menu show with the controller's items.
			menuController.applyMenu(menu);
			return true;
		}
		return super.onPrepareOptionsMenu(menu);
	}

	public void showContentInfo(ContentShowInfo info) {
		titleText.setText(info.title);
	}

	public void showResult(PersonDetailResult result) {
		titleText.setText(result.info.name);
	}

	public void applyDetailResult(WeiboDetailResult result) {
		titleText.setText(result.title);
	}

	/** A list screen's page arrived: its title becomes the screen's. */
	public void onLoaded(unnamed.ListPageResult result) {
		// An empty title leaves the previous text unchanged.
		if (!result.title.equals("")) {
			titleText.setText(result.title);
		}
	}

	/** The banners (ActionItems with their pictures) of the screen's answer, in its banner bar. */
	public void showBanners(ArrayList banners) {
		// The bar is looked up in the current view tree. If the shown content has no such bar,
		// nothing happens.
		LinearLayout bar = (LinearLayout) findViewById(R.id.around_banners);
		if (bar == null || banners == null) {
			return;
		}
		bar.removeAllViews();
		// 60 dp converted to pixels for this screen's density.
		int height = BitmapUtils.dipToPx(this, 60.0f);
		for (int i = 0; i < banners.size(); i++) {
			android.widget.ImageView image = new android.widget.ImageView(this);
			// With width 0 and weight 1, the banners split the bar's width equally.
			bar.addView(image, new LinearLayout.LayoutParams(0, height, 1));
			image.setOnClickListener(new unnamed.BannerClickListener(this, (ActionItem) banners.get(i)));
			// Each image is requested at its share of the screen. For example, 1080 pixels and 3
			// banners give 360 pixels wide, at the 60 dp height.
			imageLoader.displayImage(this, ApiClient.getImageUrl(this, ((ActionItem) banners.get(i)).iconUrl, screenWidth / banners.size(), height), image, screenWidth / banners.size(), height, null, 0);
		}
	}

	public void setTitleText(String title) {
		titleText.setText(title);
	}

	// the shown map's share of the screen's life cycle
	public unnamed.ContentCallback contentCallback;
	public unnamed.MapViewPauser mapPauser;
	public unnamed.MapViewStateRestorer mapRestorer;
	public unnamed.DestroyCallback destroyCallback;

	protected void onDestroy() {
		super.onDestroy();
		if (destroyCallback != null) {
			// This runs after the superclass has handled destruction.
			destroyCallback.onDestroy();
		}
	}
}
