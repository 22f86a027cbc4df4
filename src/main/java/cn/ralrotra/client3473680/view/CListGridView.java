/*
 * Grid screen for a server list: bind hides the tag list, adds a three-column GridView and starts
 * GridLoadRunnable on a new thread under a progress dialog. The runnable and the other helpers
 * work on this view's state through its static accessors. finishLoad posts GridListRefresher and
 * then ClearRefresh, so the cells change on the handler's thread before refreshing is cleared. A
 * page's actions fill the tag list above the grid, and a failed status shows either an error or a
 * dialog of its actions.
 */
package cn.ralrotra.client3473680.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.GridListRefresher;
import unnamed.GridLoadRunnable;
import unnamed.GridParams;
import unnamed.ItemDialogClickListener;
import unnamed.ListPageResult;
import unnamed.LoadingDialog;
import unnamed.TextTagAdapter;

/**
 * A grid of a server list's pictures (items, or else page entries that open their category),
 * under a menu of text tags (the page's actions). A load exception offers Retry or close.
 */
public class CListGridView extends LinearLayout {
	/**
	 * Also splits the screen width into each picture's size in getImageSize.
	 */
	private static final int COLUMNS = 3;
	private BaseActivity activity;
	private ActionItem pageItem;
	private GridParams params;
	private ListView tagList;
	private GridView gridView;
	private ListPageResult loadResult;
	private final ArrayList items = new ArrayList();
	private final ArrayList pages = new ArrayList();
	private final ArrayList actions = new ArrayList();
	private int page = 1;
	/**
	 * -1 until a tag is tapped; runAction then stores the tapped action's index here.
	 */
	private int selected = -1;
	private boolean loading;
	private boolean refreshing;
	private boolean requesting;
	private LoadingDialog progressDialog;
	private Runnable loadTask;
	private final Handler handler = new Handler();

	public CListGridView(Context context) {
		super(context);
	}

	/** Shows the grid of the list item names (SourceID the list, ActionParam its filter) and loads page 1. */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.pageItem = item;
		// Built once per bind from the list's SourceID and handed to the load task through
		// getParams.
		params = new GridParams(item.sourceId);
		setOrientation(VERTICAL);
		tagList = new ListView(activity);
		// Stays hidden until appendActions has at least one action to show.
		tagList.setVisibility(View.GONE);
		addView(tagList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gridView = new GridView(activity);
		gridView.setNumColumns(COLUMNS);
		// Height 0 with weight 1 gives the grid all the height below the tag list.
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		loadTask = new GridLoadRunnable(this);
		new Thread(loadTask).start();
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static GridParams getParams(CListGridView view) {
		return view.params;
	}

	public static String getFilter(CListGridView view) {
		return view.pageItem.actionParam;
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	public static int getImageSize(CListGridView view) {
		// For example, a 720 px wide screen gives 240 px cells; integer division drops any
		// remainder.
		return view.activity.screenWidth / COLUMNS;
	}

	public static Handler getHandler(CListGridView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(CListGridView view) {
		return view.loadTask;
	}

	public static ListPageResult getLoadResult(CListGridView view) {
		return view.loadResult;
	}

	public static void setResult(CListGridView view, ListPageResult result) {
		view.loadResult = result;
	}

	public static ArrayList getItems(CListGridView view) {
		return view.items;
	}

	public static ArrayList getPages(CListGridView view) {
		return view.pages;
	}

	public static int getPage(CListGridView view) {
		return view.page;
	}

	public static void setPage(CListGridView view, int page) {
		view.page = page;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static void setRequesting(CListGridView view, boolean requesting) {
		view.requesting = requesting;
	}

	/** A busy grid reloads from scratch: the next page shown replaces the cells. */
	public static void setBusy(CListGridView view, boolean busy) {
		view.refreshing = busy;
	}

	public static boolean isRefreshing(CListGridView view) {
		return view.refreshing;
	}

	public static int getSelected(CListGridView view) {
		return view.selected;
	}

	/** Shows the loaded page on the UI thread. */
	public static void finishLoad(CListGridView view) {
		// The handler runs posts in order, so refreshing stays set while the refresher shows the
		// page and is cleared just after.
		view.handler.post(new GridListRefresher(view));
		view.handler.post(new ClearRefresh(view));
	}

	/** The page's actions become the tag menu. */
	public void showActions(ArrayList newActions) {
		// Clearing first makes the menu show only the new actions, not those of earlier pages.
		actions.clear();
		appendActions(this, newActions);
	}

	public static void appendActions(CListGridView view, ArrayList newActions) {
		view.actions.addAll(newActions);
		// A new adapter over the whole action list is set on each call.
		view.tagList.setAdapter(new TextTagAdapter(view, view.actions));
		// The menu appears only when there is at least one action.
		view.tagList.setVisibility(view.actions.size() > 0 ? View.VISIBLE : View.GONE);
	}

	/** A tapped tag is selected and its action runs. */
	public static void runAction(CListGridView view, ActionItem item) {
		// indexOf gives -1 when the item is not among the current actions, which is the same as
		// the initial nothing-selected value.
		view.selected = view.actions.indexOf(item);
		ActionLauncher.launch(view.activity, item, null);
	}

	public static void closeMenu(CListGridView view) {
		view.tagList.setVisibility(View.GONE);
	}

	/** A failed status: its actions to choose from (and "more" unless all is loaded), or its message. */
	public void showInfo(BaseActivity activity, ActionInfo info) {
		// Loading ends and the progress dialog closes before either outcome is shown.
		loading = false;
		progressDialog.dismiss();
		// With no actions to choose from, only the message is shown.
		if (info.actions.size() == 0) {
			ActionLauncher.showError(activity, info.message, info);
			return;
		}
		// One slot per action, plus one for "more" unless everything is loaded; for example, two
		// actions with allLoaded false give three choices, and the last one is the "more" string.
		CharSequence[] choices = new CharSequence[info.actions.size() + (info.allLoaded ? 0 : 1)];
		for (int i = 0; i < info.actions.size(); i++) {
			choices[i] = ((ActionItem) info.actions.get(i)).title;
		}
		if (!info.allLoaded) {
			choices[choices.length - 1] = activity.getString(R.string.module_page_more);
		}
		new AlertDialog.Builder(activity).setTitle(info.message).setItems(choices, new ItemDialogClickListener(this, info, activity, choices)).show();
	}

	/** Ends a refresh once its page is shown. */
	private static final class ClearRefresh implements Runnable {
		private final CListGridView view;

		ClearRefresh(CListGridView view) {
			this.view = view;
		}

		public void run() {
			// Runs after GridListRefresher because it was posted second to the same handler.
			view.refreshing = false;
		}
	}
}
