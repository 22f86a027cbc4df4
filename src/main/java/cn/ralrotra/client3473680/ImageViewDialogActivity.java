/*
 * Shows one image, chosen by the SourceID extra, in a dialog-styled layout sized to four-fifths of
 * the screen. AsyncImageLoader loads the URL that ApiClient.getImageUrl builds for that size,
 * showing a rounded empty-box bitmap until it arrives. The close button gets an
 * OpenViewerClickListener, and any touch that reaches the activity itself finishes it. Statistics
 * sessions follow StatsMode as in the other activities.
 */
package cn.ralrotra.client3473680;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.BitmapUtils;
import unnamed.AsyncImageLoader;
import unnamed.OpenViewerClickListener;

public class ImageViewDialogActivity extends Activity {
	
	private ImageView imageView;
	private ImageButton closeButton;
	private AsyncImageLoader imageLoader;
	private Bitmap placeholderBitmap;
	private int dialogWidth;
	private int dialogHeight;
	/**
	 * Taken from the launching intent's "SourceID" extra and exposed through getSourceId.
	 */
	private String sourceId;

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);

		if (getString(R.string.StatsMode).equals("2")) {
			ApiClient.initStats(this);
		}

		setContentView(R.layout.imageviewdialog);
		
		// initialize asynchronous image loader
		imageLoader = new AsyncImageLoader(this);
		// The empty-box drawable is rounded and turned into a bitmap once per creation, then shown
		// while the real image loads.
		placeholderBitmap = BitmapUtils.toBitmap(BitmapUtils.toRound(getResources().getDrawable(R.drawable.emptybox)));
		sourceId = (this.getIntent()).getStringExtra("SourceID");
		imageView = (ImageView) findViewById(R.id.ImageView);
		closeButton = (ImageButton) findViewById(R.id.CloseButton);
		// Multiplying before the integer division loses less than one pixel: a 1080-pixel width
		// gives 4320 / 5 = 864, a 720 width gives 576.
		dialogWidth = getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		dialogHeight = getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
		// The same size goes into both the URL and the loader, so the requested image matches the
		// space it fills.
		imageLoader.displayImageWithPlaceholder(this, ApiClient.getImageUrl(this, sourceId, dialogWidth, dialogHeight), imageView, placeholderBitmap,dialogWidth,dialogHeight, null, 0);
		
		// set click event handler for close button
		closeButton.setOnClickListener(new OpenViewerClickListener(ImageViewDialogActivity.this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(getString(R.string.StatsMode).equals("1") ){
			NdAnalytics.onStartSession(this);
		}else if(getString(R.string.StatsMode).equals("2") ){
			ApiClient.startStats(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.StatsMode).equals("1")){
			NdAnalytics.onStopSession(this);
		}else if(getString(R.string.StatsMode).equals("2")){
			ApiClient.stopStats(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch not taken by a child view, even the first press, closes the dialog.
		finish();
		return super.onTouchEvent(event);
	}
}
