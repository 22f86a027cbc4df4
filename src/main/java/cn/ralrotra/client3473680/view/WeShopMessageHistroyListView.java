/*
 * Shows the private-message history with one user above an input bar. The constructor stores the
 * action parameter for sends, builds the list and the input box, replaces the screen's back-key
 * listener and starts the first page load on a background thread. addPage receives each loaded
 * page, puts its messages in front of the shown ones, records the paging state, creates the
 * adapter on the first page and clears the loading flag. A send goes to HistoryLoader. The static
 * accessors let the task, listeners and loader reach the view's private state.
 */
package cn.ralrotra.client3473680.view;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.HistoryClickListener;
import unnamed.HistoryKeyListener;
import unnamed.HistoryLoader;
import unnamed.HistoryScrollListener;
import unnamed.MessageAdapter;
import unnamed.MessageHistoryLoadTask;

/**
 * The private messages with one user (the action's parameters name him, e.g. "touid=2"): the
 * history, older pages loaded when scrolled to the top, and the input bar that sends.
 */
public class WeShopMessageHistroyListView extends LinearLayout implements MySendMessage.SendListener {
	/** The parameters every send carries. */
	public static final class SendParams {
		/**
		 * Filled from the action's actionParam in the constructor.
		 */
		public String queryString;
	}

	/**
	 * Null until the first page reaches addPage.
	 */
	public MessageAdapter adapter;
	private final BaseActivity activity;
	private final ListView listView;
	private final MySendMessage inputBox;
	private final SendParams sendParams = new SendParams();
	/**
	 * Oldest first: older pages are inserted at the front.
	 */
	private final ArrayList messages = new ArrayList();
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * The same Runnable instance serves every load that is started.
	 */
	private final Runnable loadTask = new MessageHistoryLoadTask(this);
	/**
	 * Set from the last message of page 1, which is the newest message in the list.
	 */
	private String lastTime;
	private int currentPage;
	/**
	 * Stays 1 until a page reports the real count.
	 */
	private int pageCount = 1;
	/**
	 * True while a page fetch is under way; set when the constructor starts the first load, and
	 * cleared only in addPage.
	 */
	private boolean loading;

	public WeShopMessageHistroyListView(BaseActivity activity, ActionItem action) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.sendParams.queryString = action.actionParam;
		this.listView = new ListView(activity);
		this.inputBox = new MySendMessage(activity);
		this.inputBox.setSendListener(this);
		// Height 0 with weight 1 lets the list fill the space left above the input bar, whose
		// height wraps its content.
		addView(this.listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(this.inputBox, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setOnClickListener(new HistoryClickListener(this));
		// Replaces any back-key listener the screen had before.
		activity.backKeyListener = new HistoryKeyListener(this);
		this.loading = true;
		this.listView.setOnScrollListener(new HistoryScrollListener(this));
		// The first page is fetched off the calling thread.
		new Thread(this.loadTask).start();
	}

	public void onSend() {
		new HistoryLoader(this).loadHistory();
	}

	/** Called after a page loads: the older messages go first, the page's state is kept. */
	public static void addPage(WeShopMessageHistroyListView view, ArrayList older, int page, int pageCount) {
		// Prepending keeps the order: messages [c, d] plus older [a, b] become [a, b, c, d].
		view.messages.addAll(0, older);
		view.currentPage = page;
		view.pageCount = pageCount;
		// Only page 1 updates lastTime, and only when the list is not empty.
		if (page == 1 && view.messages.size() > 0) {
			view.lastTime = ((unnamed.MessageItem) view.messages.get(view.messages.size() - 1)).time;
		}
		if (view.adapter == null) {
			view.adapter = new MessageAdapter(view, view.activity, view.messages);
			view.listView.setAdapter(view.adapter);
			// On the first page, the list jumps to the newest (last) row.
			view.listView.setSelection(view.messages.size() - 1);
		} else {
			view.adapter.notifyDataSetChanged();
			// The row that was at index 0 before the insert now sits at older.size(); with 10
			// older messages, row 10 is selected, so the visible position stays put.
			view.listView.setSelection(older.size());
		}
		view.loading = false;
	}

	public static void showSendError(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		// The toast uses the activity passed in, not the view's own.
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView view) {
		return view.activity.handler;
	}

	public static SendParams getSendParams(WeShopMessageHistroyListView view) {
		return view.sendParams;
	}

	public static MySendMessage getInputBox(WeShopMessageHistroyListView view) {
		return view.inputBox;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView view, String lastTime) {
		view.lastTime = lastTime;
	}

	public static SimpleDateFormat getTimeFormat(WeShopMessageHistroyListView view) {
		return view.timeFormat;
	}

	public static int getCurrentPage(WeShopMessageHistroyListView view) {
		return view.currentPage;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	/**
	 * This only sets the flag to true; addPage is the only place that clears it.
	 */
	public static void setLoading(WeShopMessageHistroyListView view) {
		view.loading = true;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView view) {
		return view.loadTask;
	}
}
