package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

import java.net.URLEncoder;

/**
 * The app's requests to the shop server and the helpers around them: logging, statistics,
 * dialogs and image URLs.
 */
public final class ApiClient implements DispatchTouchListener {
	private static final String TAG = "ApiClient";
	private final Context context;

	public ApiClient(Context context) {
		this.context = context;
	}

	/** A touch forwarded by a LayoutRelative counts as the screen being touched. */
	public final void onTouchEvent(MotionEvent event) {
		if (context instanceof cn.ralrotra.client3473680.BaseActivity) {
			((cn.ralrotra.client3473680.BaseActivity) context).handleTouch();
		}
	}

	// Logging.

	public static void log(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	public static void debug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void logError(String tag, String message, Throwable e) {
		Log.e(tag, String.valueOf(message), e);
	}

	// The app's own statistics (R.string.StatsMode "2"): the visible time of each screen is logged.

	private static long sessionStart;

	public static void initStats(Context context) {
		log(TAG, "stats init " + context.getPackageName());
	}

	public static void startStats(Context context) {
		sessionStart = System.currentTimeMillis();
		log(TAG, "stats start " + context.getClass().getSimpleName());
	}

	public static void stopStats(Context context) {
		log(TAG, "stats stop " + context.getClass().getSimpleName() + " " + (System.currentTimeMillis() - sessionStart) + " ms");
	}

	// Dialogs.

	public static AlertDialog showAlert(Activity activity, String title, String message, int iconId) {
		return new AlertDialog.Builder(activity).setIcon(iconId).setTitle(title).setMessage(message)
				.setPositiveButton(cn.ralrotra.client3473680.R.string.ok, new NoOpDialogListener(null)).show();
	}

	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable) {
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	// Image URLs: a server path becomes an absolute URL asking for the given size (0 = any).

	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.equals("")) {
			return "";
		}
		String full = url.startsWith("http") ? url : UrlHelper.getBaseUrl(context, url.startsWith("/") ? url : "/" + url);
		if (width <= 0 && height <= 0) {
			return full;
		}
		return full + (full.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	public static String getImageUrl(Context context, String url, int width) {
		return getImageUrl(context, url, width, 0);
	}

	// Requests of the app's screens.

	/** An action's "name=value&..." parameters to append to a query: led by '&' unless empty or led already. */
	private static String more(String params) {
		return (params.equals("") || params.startsWith("&") ? "" : "&") + params;
	}

	/** The home screen: its title and its menu of ActionItems. */
	public static HomeResult loadHome(Context context) {
		return new HomeResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/home/Index.") + UrlHelper.extension + "?" + UrlHelper.getCommonParams(context).substring(1), 0, false, false));
	}

	// action pages and forms
	/** The action page of zid/actionId/sourceId; actionParam ("&name=value...") is appended as is. */
	public static ActionResponse requestAction(Context context, int zid, int actionId, String sourceId, String actionParam, ActionItem action, boolean refresh) {
		return new ActionResponse(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/action/Show.") + UrlHelper.extension + "?ZID=" + zid + "&ActionID=" + actionId
				+ "&SourceID=" + java.net.URLEncoder.encode(sourceId == null ? "" : sourceId) + actionParam + UrlHelper.getCommonParams(context), action.cacheTime, !refresh && action.cacheMode >= 0, false));
	}

	// module pages

	/** A module page (moduleId is the action's SourceID, args its ActionParam). */
	public static PageResult loadModulePage(Context context, String moduleId, String args) {
		return new PageResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/module/ModulePage.") + UrlHelper.extension + "?ModuleID=" + moduleId + more(args) + UrlHelper.getCommonParams(context), 0, false, false));
	}

	// lists

	/** Page page (size rows) of the simple list that parameter names. */
	public static CouponListResult loadList(Context context, String parameter, int page, int size) {
		return new CouponListResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/list/ItemList.") + UrlHelper.extension + "?" + parameter + "&Page=" + page + "&PageSize=" + size + UrlHelper.getCommonParams(context), 0, false, false));
	}

	/** Page page of the list screen's list listId (cacheTime 0: no cache), with its parameters. */
	public static ListPageResult loadList(Context context, String listId, String extra, int page, int cacheTime, String params) {
		return new ListPageResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/list/PageList.") + UrlHelper.extension + "?ListID=" + listId + extra + "&Page=" + page + more(params) + UrlHelper.getCommonParams(context), cacheTime, cacheTime > 0, false));
	}

	/** Page page of a grid screen's list (or of its chosen category), with its filter. */
	public static ListPageResult loadPage(Context context, GridParams params, String extra, int page, int cacheTime, String filter) {
		return loadList(context, params.listId, extra + "&CategoryID=" + params.categoryId, page, cacheTime, filter);
	}

	/** The item a shake picks from list listId. */
	public static JsonNode shake(Context context, String listId, String params) {
		return HttpClient.request(context, UrlHelper.getBaseUrl(context, "/list/Shake.") + UrlHelper.extension + "?ListID=" + listId + more(params) + UrlHelper.getCommonParams(context), 0, false, false);
	}

	/** Page page (size rows) of the coupons that parameter names, as a simple list. */
	public static CouponListResult getCouponList(Context context, String parameter, int page, int size) {
		return new CouponListResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/coupon/WsCouponList.") + UrlHelper.extension + "?" + parameter + "&Page=" + page + "&PageSize=" + size + UrlHelper.getCommonParams(context), 0, false, false));
	}

	// reader, HTML mode, detail pages, share, media

	/** One page of the content reader: the server makes the action's URL readable. */
	public static ContentShowInfo loadContentShow(Context context, int actionId, String title, String url, String param, int page, int noOptimize, String navId, String refresh, int screenWidth, ActionItem item, boolean noCache) {
		return new ContentShowInfo(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/content/ContentShow.") + UrlHelper.extension + "?ZID=" + item.zid + "&ActionID=" + actionId
				+ "&Title=" + java.net.URLEncoder.encode(title) + "&Url=" + java.net.URLEncoder.encode(url) + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + navId
				+ "&Refresh=" + refresh + "&ScreenWidth=" + screenWidth + param + UrlHelper.getCommonParams(context), item.cacheTime, !noCache, false));
	}

	/** A post's detail page. */
	public static WeiboDetailResult loadWeiboDetail(Context context, String url, String title, String navId, String param, int page, int noOptimize, String refresh, String keyword, int screenWidth, ActionItem item, boolean noCache) {
		return new WeiboDetailResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weibo/Detail.") + UrlHelper.extension + "?Url=" + java.net.URLEncoder.encode(url)
				+ "&Title=" + java.net.URLEncoder.encode(title) + "&CurrentPage=" + page + "&ScreenWidth=" + screenWidth + param + UrlHelper.getCommonParams(context), item.cacheTime, !noCache, false));
	}

	/** A person's detail page. */
	public static PersonDetailResult loadPersonDetail(Context context, String userId, int moduleId, String navId, String extra, int page, int noOptimize, String refresh, String keyword, int screenWidth, PersonInfo person, boolean noCache) {
		return new PersonDetailResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/person/Detail.") + UrlHelper.extension + "?UserID=" + java.net.URLEncoder.encode(userId)
				+ "&ModuleID=" + moduleId + extra + UrlHelper.getCommonParams(context), 0, false, false));
	}

	/**
	 * Routes a link of a page: web URLs load in place; the server's Jump.aspx links run their
	 * action (or name an action group, which the caller sends back as "actionitems:N"); an
	 * "actionitems:N" link offers the actions of group N.
	 */
	public static UrlRouteResult routeUrl(Context context, String url) {
		UrlRouteResult result = new UrlRouteResult();
		String jump = UrlHelper.getBaseUrl(context, "/Jump.aspx?");
		android.net.Uri uri = android.net.Uri.parse(url);
		if (url.startsWith("actionitems:")) {
			result.action = UrlAction.ACTIONGROUP;
			result.param = url.substring(12);
			new ActionGroupTask(context, result.param).execute();
		} else if (url.startsWith("actiongroup:")) {
			result.action = UrlAction.ACTIONGROUP;
			result.param = url.substring("actiongroup:".length());
		} else if (url.toLowerCase().startsWith(jump.toLowerCase())) {
			if (uri.getQueryParameter("ActionGroup") != null) {
				result.action = UrlAction.ACTIONGROUP;
				result.param = uri.getQueryParameter("ActionGroup");
			} else {
				ActionItem item = new ActionItem();
				item.type = Integer.parseInt(uri.getQueryParameter("Type"));
				item.zid = Integer.parseInt(uri.getQueryParameter("ZID"));
				item.actionId = Integer.parseInt(uri.getQueryParameter("ActionID"));
				item.sourceId = uri.getQueryParameter("SourceID") == null ? "" : uri.getQueryParameter("SourceID");
				item.actionParam = uri.getQueryParameter("ActionParam") == null ? "" : uri.getQueryParameter("ActionParam");
				item.title = uri.getQueryParameter("Title") == null ? "" : uri.getQueryParameter("Title");
				result.action = UrlAction.ACTION;
				result.param = String.valueOf(item.actionId);
				ActionLauncher.launch(context, item, null);
			}
		} else if (uri.isHierarchical() && uri.getQueryParameter("actiongroup") != null) {
			result.action = UrlAction.ACTIONGROUP;
			result.param = uri.getQueryParameter("actiongroup");
		} else {
			result.loadInWebView = true;
		}
		return result;
	}

	// goods, shops, album

	/** Adds the item to the user's favourites, or removes it when it is one already. */
	public static DetailResult addFavorite(Context context, long itemId) {
		return ShopApi.addFavorite(context, "ItemID=" + itemId);
	}

	/** Deletes one of the user's own comments. */
	public static LoadResult deleteComment(Context context, long commentId) {
		return new LoadResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/item/WsCommentDel.") + UrlHelper.extension + "?commentId=" + commentId + UrlHelper.getCommonParams(context), 0, false, false).getObject("StatusInfo"));
	}

	// cart, order, pay
	/** The signed-in user's cart. */
	public static CartListResult getCartList(Context context) {
		return new CartListResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/order/WsShopCartList.") + UrlHelper.extension + "?" + UrlHelper.getCommonParams(context).substring(1), 0, false, false));
	}

	/** The signed-in user's receiver addresses, for the receiver list (210). */
	public static AddressInfo getReceiverList(Context context) {
		return new AddressInfo(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/user/WsReceiverList.") + UrlHelper.extension + "?" + UrlHelper.getCommonParams(context).substring(1), 0, false, false));
	}

	/** The price of count pieces of an item (SKU) sent to a receiver: discount and freight. */
	public static PriceResponse getPrice(Context context, String itemKey, int count, long receiverId, long skuId) {
		return new PriceResponse(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/order/WsOrderPrice.") + UrlHelper.extension + "?ItemKey=" + itemKey + "&BuyCount=" + count + "&ReceiverId=" + receiverId + "&SkuId=" + skuId + UrlHelper.getCommonParams(context), 0, false, false));
	}

	// orders
	/** My orders of a filter ("FilterType=N"), one page. */
	public static MyOrderResult getMyOrders(Context context, String param, int pageSize, int page) {
		return new MyOrderResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "") + "/weshop/order/WsMyOrderList." + UrlHelper.extension + "?" + param + "&PageSize=" + pageSize + "&CurrentPage=" + page + UrlHelper.getCommonParams(context), 0, false, false));
	}

	/** One order, by its query ("OID=N"). */
	public static OrderDetailResult getOrderDetail(Context context, String query) {
		return new OrderDetailResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "") + "/weshop/order/WsOrderDetail." + UrlHelper.extension + "?" + query + UrlHelper.getCommonParams(context), 0, false, false));
	}

	/** The logistics of an order's parcel, by its query. */
	public static LogisticResult getLogisticInfo(Context context, String query) {
		return new LogisticResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "") + "/weshop/order/WsOrderLogistic." + UrlHelper.extension + "?" + query + UrlHelper.getCommonParams(context), 0, false, false));
	}

	/** Publishes a comment (or a review with pictures picIds of the order in extra). */
	public static PublishResult publishComment(Context context, long pid, String text, long replyId, long replyUserId, long cid, String picIds, String extra) {
		return new PublishResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "") + "/weshop/comment/WsCommentPublish." + UrlHelper.extension + "?pid=" + pid + "&cid=" + cid + "&replyId=" + replyId + "&replyUserId=" + replyUserId
				+ "&msg=" + java.net.URLEncoder.encode(text) + "&PicIds=" + java.net.URLEncoder.encode(picIds) + "&" + extra + UrlHelper.getCommonParams(context), 0, false, true));
	}

	// account

	/** The signed-in user's page (action 241). */
	public static UserInfoResult fetchUserInfo(Context context) {
		return new UserInfoResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/user/WsUserInfo.") + UrlHelper.extension + "?" + UrlHelper.getCommonParams(context).substring(1), 0, false, false));
	}

	// personal center and social

	/** The friends' feed of the signed-in user (or of userId when given), one page. */
	public static FriendDynamicList getFriendDynamic(String userId, int page, int size) {
		Context context = cn.ralrotra.client3473680.MyApplication.context;
		return new FriendDynamicList(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/user/WsFriendDynamic.") + UrlHelper.extension + "?uid=" + userId + "&page=" + page + "&pagesize=" + size + UrlHelper.getCommonParams(context), 0, false, false));
	}

	public static FriendDynamicList getFriendDynamics(Context context, int page, int size) {
		return getFriendDynamic("", page, size);
	}

	/** A page of a user's home page: params "&hpUid=<user>" (none: one's own), "&kid=2|3|4" for a tab. */
	public static HomePageData getHomePage(Context context, String params, int page, int size) {
		return new HomePageData(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/user/WsHomePage.") + UrlHelper.extension + "?page=" + page + "&pagesize=" + size + params + UrlHelper.getCommonParams(context), 0, false, false));
	}

	/** A page of comments: params "&pid=<item>&cid=<shop>" (pid 0 for the shop's), "&self=1" for one's own. */
	public static CommentPage fetchComments(Context context, String params, int page, int size) {
		return new CommentPage(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/item/WsCommentList.") + UrlHelper.extension + "?page=" + page + "&pagesize=" + size + params + UrlHelper.getCommonParams(context), 0, false, false));
	}

	/** Follows the user userId (the personal center's follow button). */
	public static FollowResult followUser(Context context, long userId) {
		return new FollowResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/user/WsFollowAdd.") + UrlHelper.extension + "?hpUid=" + userId + UrlHelper.getCommonParams(context), 0, false, false));
	}

	/** Unfollows by the user info's unfollow query ("&hpUid=<user>"). */
	public static FollowResult unfollowUser(Context context, String params) {
		return new FollowResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/user/WsFollowDel.") + UrlHelper.extension + "?" + params + UrlHelper.getCommonParams(context), 0, false, false));
	}

	// addresses

	/** Saves every field of an existing receiver (its id picks it). */
	public static LoadResult modifyReceiver(Context context, ReceiverInfo r) {
		return new LoadResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/user/WsReceiverModify.") + UrlHelper.extension + "?ReceiverId=" + r.id + "&Province=" + r.provinceId + "&City=" + r.cityId + "&District=" + r.districtId
				+ "&postCode=" + URLEncoder.encode(r.postCode) + "&address=" + URLEncoder.encode(r.address) + "&receiverName=" + URLEncoder.encode(r.receiverName) + "&mobileNumber=" + URLEncoder.encode(r.mobileNumber)
				+ "&areaCode=" + URLEncoder.encode(r.areaCode) + "&phoneNumber=" + URLEncoder.encode(r.phoneNumber) + "&phoneExt=" + URLEncoder.encode(r.phoneExt) + "&IsDefault=" + r.isDefault + UrlHelper.getCommonParams(context), 0, false, false).getObject("StatusInfo"));
	}

	/** The regions under parentId (1: the provinces). */
	public static CityListInfo loadCityList(Context context, int parentId) {
		return new CityListInfo(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/user/WsCityList.") + UrlHelper.extension + "?ParentId=" + parentId + UrlHelper.getCommonParams(context), 0, false, false));
	}

	// nearby shops and maps

	/** A page of the nearby shops of a category (0: all) whose name or address holds keyword. */
	public static AroundShopResult fetchShops(Context context, int categoryId, String keyword, int page, int size) {
		return new AroundShopResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/shoploc/wsloclist.") + UrlHelper.extension + "?categoryId=" + categoryId + "&keyword=" + java.net.URLEncoder.encode(keyword) + "&page=" + page + "&pagesize=" + size + UrlHelper.getCommonParams(context), 0, false, false));
	}

}
