/*
 * Shows the logistics of an order as a row of parcel tabs above a list of tracking steps, with a
 * countdown text. The constructor inflates the layout and finds the tab row and countdown text.
 * bind then stores the screen, creates the loading dialog, attaches an empty adapter to the list
 * and selects the first parcel through LogisticClickListener. The static accessors hand the
 * private fields to the listener, adapter and dialog helpers. bind must run before showTabs or any
 * accessor that reaches through the activity.
 */
package cn.ralrotra.client3473680.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionItem;
import unnamed.LogisticDialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticClickListener;
import unnamed.LogisticResult;

/**
 * Logistics of an order: a tab per parcel; the chosen parcel's steps with day labels (today,
 * yesterday, "MM-dd") and the time since it was sent.
 */
public class WeShopLogisticView extends RelativeLayout {
	private BaseActivity activity;
	private LinearLayout tabLayout;
	private TextView countdownText;
	private LogisticAdapter adapter;
	private LoadingDialog loadingDialog;
	/**
	 * One formatter per view, handed to helpers through getDateFormat.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * year, month and day are written only through their static setters; nothing in this class
	 * computes them.
	 */
	private int year;
	private int month;
	private int day;

	public WeShopLogisticView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_logistic, this);
		tabLayout = (LinearLayout) findViewById(R.id.logistic_tabs);
		countdownText = (TextView) findViewById(R.id.logistic_countdown);
	}

	public void bind(BaseActivity activity, LogisticResult result) {
		this.activity = activity;
		this.loadingDialog = LoadingDialog.create(activity);
		// The adapter starts empty, so the list shows nothing until the adapter gets rows.
		adapter = new LogisticAdapter(this, activity, new ArrayList());
		((ListView) findViewById(R.id.logistic_list)).setAdapter(adapter);
		// With no parcels, nothing is selected and the list stays empty.
		if (result.tabs.size() > 0) {
			// Runs the same handler a tab tap would for the first parcel, passing null as the
			// clicked view.
			new LogisticClickListener(this, result.tabs, (ActionItem) result.tabs.get(0)).onClick(null);
		}
	}

	/** One button per parcel, the selected one disabled; a query is under way meanwhile. */
	public void showTabs(List tabs, LinearLayout layout) {
		// The row is rebuilt on every call, so earlier buttons and their listeners are dropped.
		layout.removeAllViews();
		for (int i = 0; i < tabs.size(); i++) {
			ActionItem item = (ActionItem) tabs.get(i);
			Button tab = new Button(activity);
			tab.setText(item.title);
			// The selected parcel's button is disabled, so it cannot be tapped again.
			tab.setEnabled(!item.selected);
			tab.setOnClickListener(new LogisticClickListener(this, tabs, item));
			// Width 0 with weight 1 splits the row evenly; three parcels get a third of the width
			// each.
			layout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		// This needs the dialog that bind creates; it is shown only after the new tabs are laid
		// out.
		loadingDialog.show();
	}

	public static BaseActivity getActivity(WeShopLogisticView v) {
		return v.activity;
	}

	public static Resources getResources(WeShopLogisticView v) {
		return v.activity.getResources();
	}

	public static LinearLayout getTabLayout(WeShopLogisticView v) {
		return v.tabLayout;
	}

	public static LoadingDialog getLoadingDialog(WeShopLogisticView v) {
		return v.loadingDialog;
	}

	public static Handler getUiHandler(WeShopLogisticView v) {
		// Work posted to this handler runs on the screen's handler thread, not the caller's.
		return v.activity.handler;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView v) {
		return v.adapter;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView v) {
		return v.dateFormat;
	}

	public static TextView getCountdownText(WeShopLogisticView v) {
		return v.countdownText;
	}

	public static int getYear(WeShopLogisticView v) {
		return v.year;
	}

	public static void setYear(WeShopLogisticView v, int year) {
		v.year = year;
	}

	public static int getMonth(WeShopLogisticView v) {
		return v.month;
	}

	public static void setMonth(WeShopLogisticView v, int month) {
		v.month = month;
	}

	public static int getDay(WeShopLogisticView v) {
		return v.day;
	}

	public static void setDay(WeShopLogisticView v, int day) {
		v.day = day;
	}

	public static void showMessage(WeShopLogisticView v, Resources resources, String message) {
		// The OK button passes this view to LogisticDialogDismissListener.
		new AlertDialog.Builder(v.activity).setMessage(message).setPositiveButton(R.string.alert_button_ok, new LogisticDialogDismissListener(v)).show();
	}
}
