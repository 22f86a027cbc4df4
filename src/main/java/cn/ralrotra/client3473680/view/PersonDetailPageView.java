/*
 * A scrolling page that loads a person's detail rows on a background thread and shows each as one
 * line of text. The constructor builds a vertical row container, installs a result listener on the
 * activity made from two callbacks over this view, and starts the first load. The loader and
 * callbacks reach the view's state through the static accessors. showDetail posts the row rebuild
 * to the activity's handler, and handleLoadResult clears the loading flag and closes the progress
 * dialog.
 */
package cn.ralrotra.client3473680.view;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import unnamed.ActionLauncher;
import unnamed.CallbackResultListener;
import unnamed.InnerItem;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.PersonDetailCallback;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailResult;
import unnamed.PersonInfo;

/** A person's detail: the rows (title and detail) the server gives for the user. */
public class PersonDetailPageView extends ScrollView {
	private final BaseActivity activity;
	private final PersonInfo personInfo;
	private final LinearLayout rows;
	private final Handler uiHandler;
	private final LoadingDialog progressDialog;
	/**
	 * The same Runnable instance is started on a new Thread for every reload, so any state it
	 * keeps is shared across loads.
	 */
	private final Runnable loadTask = new PersonDetailLoader(this);
	private PersonDetailResult detailResult;
	private boolean loading;

	public PersonDetailPageView(BaseActivity activity, PersonInfo personInfo) {
		super(activity);
		this.activity = activity;
		this.personInfo = personInfo;
		uiHandler = activity.handler;
		rows = new LinearLayout(activity);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows);
		// Overwrites whatever resultListener the activity held before.
		activity.resultListener = new CallbackResultListener(new PersonDetailRefreshCallback(this), new PersonDetailCallback(this));
		progressDialog = LoadingDialog.create(activity);
		// Must follow the progressDialog assignment because reload shows it, so the first load
		// starts while the view is still being constructed.
		reload(this, activity);
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static PersonInfo getPersonInfo(PersonDetailPageView view) {
		return view.personInfo;
	}

	public static PersonDetailResult getDetailResult(PersonDetailPageView view) {
		return view.detailResult;
	}

	public static void setDetailResult(PersonDetailPageView view, PersonDetailResult result) {
		view.detailResult = result;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(PersonDetailPageView view) {
		return view.uiHandler;
	}

	public static Runnable getLoadTask(PersonDetailPageView view) {
		return view.loadTask;
	}

	public static void reload(PersonDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		// The loading flag is not read here; each call starts one more thread running loadTask.
		new Thread(view.loadTask).start();
	}

	/** Shows the rows (from the loading thread: posted to the screen). */
	public static void showDetail(final PersonDetailPageView view, final BaseActivity activity, final ArrayList items) {
		view.uiHandler.post(new Runnable() {
			public void run() {
				// Old rows are cleared first, so a second result replaces the list instead of
				// appending to it.
				view.rows.removeAllViews();
				for (int i = 0; i < items.size(); i++) {
					TextView row = new TextView(activity);
					row.setPadding(16, 16, 16, 16);
					// Each row reads title, a full-width colon, then detail; every element must be
					// an InnerItem or the cast throws ClassCastException.
					row.setText(((InnerItem) items.get(i)).title + "：" + ((InnerItem) items.get(i)).detail);
					view.rows.addView(row);
				}
				// detailResult is read when the posted Runnable runs, so setDetailResult must have
				// stored the current result by then.
				activity.showResult(view.detailResult);
			}
		});
	}

	/** A refused load: its message; the page stays loadable. */
	public void handleLoadResult(BaseActivity activity, LoadResult result) {
		loading = false;
		progressDialog.dismiss();
		// The whole result is passed along with its message.
		ActionLauncher.showError(activity, result.message, result);
	}
}
