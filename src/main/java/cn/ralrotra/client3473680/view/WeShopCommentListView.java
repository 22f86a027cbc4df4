/*
 * Builds a comment screen in code: a top bar with refresh and filter buttons, an XListView whose
 * load-more task is this view's run method, and an input bar with a send button. Work runs in
 * helper Runnables started on new threads: CommentListLoader loads a page, CommentListLoadTask
 * handles the filter, and there are CommentListRefresher and CommentSubmitTask. They read and
 * write page, pageCount, the flags, pageInfo and the reply fields through static accessors.
 * Results return through showComments, which posts the append and then the finish step to the
 * activity's handler; the constructor also installs a result listener on the activity and loads
 * page 1.
 */
package cn.ralrotra.client3473680.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.XListView;
import unnamed.ActionItem;
import unnamed.CommentListAdapter;
import unnamed.CommentListAppender;
import unnamed.CommentListLoadTask;
import unnamed.CommentListLoader;
import unnamed.CommentListRefreshTask;
import unnamed.CommentListRefresher;
import unnamed.CommentListResultListener;
import unnamed.CommentPage;
import unnamed.CommentSubmitTask;
import unnamed.DialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.ListScrollState;

/**
 * The comments of an item (action type 222) or of a shop, 20 a page: the action's parameters
 * ("&pid=<item>&cid=<shop>") name them. A bar on top refreshes and toggles "only mine"; the input
 * below posts a comment, or a reply after a reply tap.
 */
public class WeShopCommentListView extends LinearLayout implements View.OnClickListener, Runnable {
	/** The parameters of the list shown (with "&self=1" for only one's own). */
	public static final class PageInfo {
		/**
		 * Starts as the action's parameters; getBaseUrl still returns the action's own parameters
		 * however this is changed.
		 */
		public String url;
	}

	private final BaseActivity activity;
	private final ActionItem action;
	private final XListView listView;
	private final TextView refreshButton;
	private final ImageView filterButton;
	private final EditText commentInput;
	private final Button sendButton;
	private final LoadingDialog progressDialog;
	/**
	 * Built with no inner listener; paging runs through the list's load-more task instead.
	 */
	private final ListScrollState pageConfig = new ListScrollState();
	private final PageInfo pageInfo = new PageInfo();
	private final ArrayList comments = new ArrayList();
	private CommentListAdapter commentAdapter;
	private CommentPage commentPage;
	/**
	 * Starts at 1; run increments it before each load and loadComments resets it.
	 */
	private int page = 1;
	private int pageCount;
	private boolean loading;
	private boolean refreshing;
	private boolean selfOnly;
	/**
	 * The reply fields are read and written only through the static accessors below.
	 */
	private String replyPrefix;
	private long replyId;
	private long replyUserId;

	public WeShopCommentListView(BaseActivity activity, ActionItem action) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.action = action;
		this.pageInfo.url = action.actionParam;
		this.progressDialog = LoadingDialog.create(activity);
		LinearLayout bar = new LinearLayout(activity);
		this.refreshButton = new TextView(activity);
		this.refreshButton.setText(R.string.refresh);
		this.refreshButton.setOnClickListener(this);
		this.filterButton = new ImageView(activity);
		this.filterButton.setImageResource(R.drawable.weshop_show_only_my_replies);
		this.filterButton.setOnClickListener(this);
		bar.addView(this.refreshButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		bar.addView(this.filterButton);
		addView(bar);
		this.listView = new XListView(activity);
		this.listView.setLoadMoreTask(this);
		addView(this.listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout inputBar = new LinearLayout(activity);
		this.commentInput = new EditText(activity);
		this.commentInput.setBackgroundResource(R.drawable.weshop_round_white);
		this.sendButton = new Button(activity);
		this.sendButton.setText(R.string.message_send);
		this.sendButton.setOnClickListener(this);
		inputBar.addView(this.commentInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		inputBar.addView(this.sendButton);
		addView(inputBar);
		// Overwrites whatever resultListener the activity held before.
		activity.resultListener = new CommentListResultListener(this);
		new Thread(new CommentListLoader(this)).start();
	}

	public void onClick(View v) {
		// Buttons are told apart by identity; only refresh, filter and send have this listener, so
		// the last branch is the send button.
		if (v == this.refreshButton) {
			// Refresh is posted to the handler, so CommentListRefreshTask runs on the UI thread,
			// not on a new thread.
			this.activity.handler.post(new CommentListRefreshTask(this));
		} else if (v == this.filterButton) {
			// Only the filter path shows the progress dialog before its thread starts.
			this.progressDialog.show();
			new Thread(new CommentListLoadTask(this)).start();
		} else {
			new Thread(new CommentSubmitTask(this)).start();
		}
	}

	/** The next page (the list's load-more task). */
	public void run() {
		// While loading is true, a load-more request is ignored and page is not changed. The flag
		// is set only through setLoading.
		if (!this.loading) {
			// page is raised before the thread starts so the loader reads the new value; with page
			// 1 shown, the next request loads page 2.
			this.page++;
			new Thread(new CommentListLoader(this)).start();
		}
	}

	/** Page 1 again, replacing the list. */
	public static void loadComments(WeShopCommentListView view) {
		// refreshing is set before the thread starts so the loader sees it; the finish step in
		// showComments clears it.
		view.refreshing = true;
		view.page = 1;
		new Thread(new CommentListLoader(view)).start();
	}

	public static void reloadComments(WeShopCommentListView view) {
		new Thread(new CommentListRefresher(view)).start();
	}

	/** Called from the loading thread: the stored page goes into the list on the UI thread. */
	public static void showComments(final WeShopCommentListView view) {
		view.activity.handler.post(new CommentListAppender(view));
		// The handler runs posts in order, so refreshing is cleared and loadFinished is called
		// only after CommentListAppender has run.
		view.activity.handler.post(new Runnable() {
			public void run() {
				view.refreshing = false;
				view.listView.loadFinished();
			}
		});
	}

	public static void showMessage(WeShopCommentListView view, Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.alert_button_ok, new DialogDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem getAction(WeShopCommentListView view) {
		return view.action;
	}

	public static Handler getUiHandler(WeShopCommentListView view) {
		return view.activity.handler;
	}

	public static XListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	public static ImageView getFilterButton(WeShopCommentListView view) {
		return view.filterButton;
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return view.commentInput;
	}

	public static InputMethodManager getInputManager(WeShopCommentListView view) {
		// The service is looked up again on each call rather than stored.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static ListScrollState getPageConfig(WeShopCommentListView view) {
		return view.pageConfig;
	}

	public static PageInfo getPageInfo(WeShopCommentListView view) {
		return view.pageInfo;
	}

	public static String getBaseUrl(WeShopCommentListView view) {
		return view.action.actionParam;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static CommentListAdapter getCommentAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static CommentPage getCommentPage(WeShopCommentListView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
		view.commentPage = page;
	}

	public static int getPage(WeShopCommentListView view) {
		return view.page;
	}

	public static void setPage(WeShopCommentListView view, int page) {
		view.page = page;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}

	public static boolean isSelfOnly(WeShopCommentListView view) {
		return view.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) {
		view.selfOnly = selfOnly;
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyId(WeShopCommentListView view) {
		return view.replyId;
	}

	public static void setReplyId(WeShopCommentListView view, long id) {
		view.replyId = id;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long id) {
		view.replyUserId = id;
	}
}
