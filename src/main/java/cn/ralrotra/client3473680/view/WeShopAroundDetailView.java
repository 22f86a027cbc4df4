/*
 * Builds a shop detail screen in code once setData is called: inside this scroll view, a vertical
 * column holding a 70 by 70 logo, seven text fields and a WebView with JavaScript on. The
 * constructor creates nothing, so setData must run before any static getter is used. Filling the
 * fields is left to DetailInfoUpdater, which is posted to the activity's handler after all views
 * exist and, like the web clients, reaches them through the static getters.
 */
package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import unnamed.AlertWebChromeClient;
import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailWebViewClient;
import unnamed.DetailInfo;
import unnamed.DetailInfoUpdater;
import unnamed.DialClickListener;

/**
 * A nearby shop's detail: logo, name, discount, hours, address, phone (a tap dials), description,
 * note and the shop's own page below.
 */
public class WeShopAroundDetailView extends ScrollView {
	private BaseActivity activity;
	private DetailInfo detailInfo;
	private ImageView logoImageView;
	private TextView nameTextView, discountTextView, hoursTextView, subtitleTextView, phoneTextView, descriptionTextView, noteTextView;
	private WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
	}

	/**
	 * Call once per view: a ScrollView accepts a single direct child, so a second call's addView
	 * throws IllegalStateException.
	 */
	public void setData(BaseActivity activity, DetailInfo detailInfo) {
		// activity must be set before addText runs, because addText creates its TextViews with it.
		this.activity = activity;
		this.detailInfo = detailInfo;
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		this.logoImageView = new ImageView(activity);
		// The size is 70 by 70 raw pixels, not density-scaled units.
		content.addView(this.logoImageView, new LinearLayout.LayoutParams(70, 70));
		this.nameTextView = addText(content);
		this.discountTextView = addText(content);
		this.hoursTextView = addText(content);
		this.subtitleTextView = addText(content);
		this.phoneTextView = addText(content);
		// The dial listener gets detailInfo directly rather than through the getter.
		this.phoneTextView.setOnClickListener(new DialClickListener(this, detailInfo));
		this.descriptionTextView = addText(content);
		this.noteTextView = addText(content);
		this.webView = new WebView(activity);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new AroundDetailWebViewClient(this));
		// The wrapper gets this view and a plain WebChromeClient.
		this.webView.setWebChromeClient(new AlertWebChromeClient(this, new android.webkit.WebChromeClient()));
		this.webView.setDownloadListener(new AroundDetailDownloadListener(this));
		content.addView(this.webView);
		addView(content);
		// Posted rather than called now, so the fields are filled after setData returns, when the
		// handler runs it.
		activity.handler.post(new DetailInfoUpdater(this));
	}

	/**
	 * Each call appends below the previous child, so the on-screen order of the fields is the
	 * order of the addText calls.
	 */
	private TextView addText(LinearLayout content) {
		TextView text = new TextView(this.activity);
		content.addView(text);
		return text;
	}

	public static BaseActivity getActivity(WeShopAroundDetailView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopAroundDetailView view) {
		// Reads the handler through the activity each time; it throws NullPointerException before
		// setData has set the activity.
		return view.activity.handler;
	}

	public static DetailInfo getDetailInfo(WeShopAroundDetailView view) {
		return view.detailInfo;
	}

	public static ImageView getLogoImageView(WeShopAroundDetailView view) {
		return view.logoImageView;
	}

	public static TextView getNameTextView(WeShopAroundDetailView view) {
		return view.nameTextView;
	}

	public static TextView getDiscountTextView(WeShopAroundDetailView view) {
		return view.discountTextView;
	}

	public static TextView getHoursTextView(WeShopAroundDetailView view) {
		return view.hoursTextView;
	}

	public static TextView getSubtitleTextView(WeShopAroundDetailView view) {
		return view.subtitleTextView;
	}

	public static TextView getPhoneTextView(WeShopAroundDetailView view) {
		return view.phoneTextView;
	}

	public static TextView getDescriptionTextView(WeShopAroundDetailView view) {
		return view.descriptionTextView;
	}

	public static TextView getNoteTextView(WeShopAroundDetailView view) {
		return view.noteTextView;
	}

	public static WebView getWebView(WeShopAroundDetailView view) {
		return view.webView;
	}
}
