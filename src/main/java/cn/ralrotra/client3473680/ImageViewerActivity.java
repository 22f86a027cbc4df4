/*
 * Shows the images named by the "SourceID" extra in a WebView with built-in zoom. It adds a button
 * bar with a retry button and a close button, and a bottom panel with two entries. imageData is
 * kept privately and handed out through getImageData. ViewerLoadTask starts once the screen is
 * built.
 */
package cn.ralrotra.client3473680;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageViewerCloseClickListener;
import unnamed.ErrorWebViewClient;
import unnamed.ImageTouchFocusListener;
import unnamed.ImageTouchListener;
import unnamed.ProgressChromeClient;
import unnamed.MorePanelClickListener;
import unnamed.ViewerLoadTask;
import unnamed.ViewerPanel;

/**
 * The image viewer: the images of the "SourceID" extra in a zoomable page, a close button and a
 * panel (home, load the images again) that the retry button opens.
 */
public class ImageViewerActivity extends Activity {
	public ViewerPanel panel;
	public WebView webView;
	/**
	 * Null if the intent has no SourceID extra.
	 */
	private String imageData;

	public static String getImageData(ImageViewerActivity activity) {
		return activity.imageData;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before any content is set, so this comes first.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		MyApplication.instance.addActivity(this);
		imageData = getIntent().getStringExtra("SourceID");
		FrameLayout root = new FrameLayout(this);
		webView = new WebView(this);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new ErrorWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setOnTouchListener(new ImageTouchFocusListener(this));
		root.addView(webView);
		LinearLayout bar = new LinearLayout(this);
		Button retry = new Button(this);
		retry.setText(R.string.menu_more);
		retry.setOnClickListener(new MorePanelClickListener(this));
		bar.addView(retry);
		Button close = new Button(this);
		close.setText(R.string.alert_dialog_negative);
		close.setOnClickListener(new ImageViewerCloseClickListener(this));
		bar.addView(close);
		root.addView(bar);
		// The panel's two entries are ActionItems of types 100 and 105, in that order.
		ArrayList items = new ArrayList();
		ActionItem home = new ActionItem();
		home.type = 100;
		items.add(home);
		ActionItem viewer = new ActionItem();
		viewer.type = 105;
		items.add(viewer);
		panel = new ViewerPanel(this, items);
		// The panel is added last, so it draws above the page and the bar, anchored at the bottom.
		root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
		root.setOnTouchListener(new ImageTouchListener(this));
		setContentView(root);
		// Loading starts only after setContentView, when the WebView is in place.
		new ViewerLoadTask(this, imageData).execute();
	}
}
