package cn.ralrotra.client3473680.view;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.FinishDialogListener;
import unnamed.ListPageResult;
import unnamed.RefreshCallback;
import unnamed.RetryDialogListener;

/**
 * A list screen that pages a server list itself (SourceID the list, ActionParam its parameters):
 * page 1 on open, the next page appended at the end, reload on retry; an exception offers Retry or
 * close, a failed status shows its message.
 */
public abstract class PagedListScreen extends LinearLayout implements RefreshCallback {
	BaseActivity activity;
	ActionItem pageItem;
	final ArrayList items = new ArrayList();
	int page = 1;
	int pageCount = 1;
	int lastIndex = -1;
	boolean loading;
	boolean refreshing;
	String updateTime = "";
	BaseAdapter adapter;
	Runnable loadTask;
	final Handler handler = new Handler();

	public PagedListScreen(Context context) {
		super(context);
	}

	/** Shows the list of item (rows by adapter) and loads page 1. */
	void start(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.pageItem = item;
		loadTask = new Loader(this);
		loading = true;
		new Thread(loadTask).start();
	}

	/** The retry callback: page 1 again, replacing the rows. */
	public void onRefresh() {
		if (loading) {
			return;
		}
		loading = true;
		refreshing = true;
		page = 1;
		lastIndex = -1;
		loadStarted();
		new Thread(loadTask).start();
	}

	/** The rows' adapter, made once. */
	abstract BaseAdapter createAdapter();

	/** A load starts (the loading footer or dialog shows). */
	abstract void loadStarted();

	/** A load ended (shown or failed). */
	abstract void loadEnded();

	/** The retry callback of the error dialog. */
	RefreshCallback retryCallback() {
		return this;
	}

	/** Shows a load's outcome on the UI thread. */
	final void show(ListPageResult result, Exception error) {
		loading = false;
		if (error != null) {
			loadEnded();
			new AlertDialog.Builder(activity).setIcon(R.drawable.errorsign).setTitle(R.string.DialogTitleExplanation).setMessage(error.getMessage())
					.setPositiveButton(R.string.RemindRetry, new RetryDialogListener(retryCallback()))
					.setNegativeButton(R.string.FoodChooseActivityTitle, new FinishDialogListener(activity)).show();
			return;
		}
		if (!result.status.success) {
			loadEnded();
			ActionLauncher.showError(activity, result.status.message, result.status);
			return;
		}
		if (refreshing) {
			items.clear();
			refreshing = false;
		}
		items.addAll(result.items);
		page = result.page;
		pageCount = result.pageCount;
		updateTime = new SimpleDateFormat("HH:mm").format(new Date());
		if (adapter == null) {
			adapter = createAdapter();
		} else {
			adapter.notifyDataSetChanged();
		}
		loadEnded();
		activity.onLoaded(result);
	}

	/** Loads the screen's current page off the UI thread. */
	static final class Loader implements Runnable {
		private final PagedListScreen screen;

		Loader(PagedListScreen screen) {
			this.screen = screen;
		}

		public void run() {
			ListPageResult result = null;
			Exception error = null;
			try {
				result = ApiClient.loadList(screen.activity, screen.pageItem.sourceId, "", screen.page, 0, screen.pageItem.actionParam);
			} catch (Exception e) {
				error = e;
			}
			screen.handler.post(new Shower(screen, result, error));
		}
	}

	static final class Shower implements Runnable {
		private final PagedListScreen screen;
		private final ListPageResult result;
		private final Exception error;

		Shower(PagedListScreen screen, ListPageResult result, Exception error) {
			this.screen = screen;
			this.result = result;
			this.error = error;
		}

		public void run() {
			screen.show(result, error);
		}
	}
}
