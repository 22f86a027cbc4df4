/*
 * Web-mode screen. onCreate reads WebModeInfo and AdvInfo from the intent, applies full-screen and
 * orientation choices, inflates the webmode layout and runs a WebViewCreator on a new thread. Most
 * private state has static get and set pairs that take the activity, so other classes read and
 * change it from outside. The back key walks the WebView history before handing off to
 * MyApplication, and onActivityResult delivers picked files to a stored ValueCallback and acts on
 * result codes from request 60234. Statistics sessions follow StatsMode as in the other
 * activities.
 */
package cn.ralrotra.client3473680;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.ApiClient;
import unnamed.HideHintRunnable;
import unnamed.PreferenceHelper;
import unnamed.WebModeInfo;
import unnamed.WebViewCreator;

public class HtmlModeActivity extends Activity {

	private LinearLayout rootLayout;
	public AdvInfo advInfo;
	private LinearLayout toolbar;
	private PreferenceHelper preferences;
	private ImageView backButton, forwardButton, refreshButton, stopButton,
			homeButton, menuButton;
	private boolean toolbarShown = false;
	private boolean toolbarLocked = false;
	public WebModeInfo webModeInfo;
	private boolean pageLoaded = false;
	/**
	 * Built around this activity and exposed through getHideRootTask.
	 */
	private Runnable hideRootTask = new HideHintRunnable(this);
	public WebView webView;
	private int contentHeight;
	public Stack history = new Stack();
	/**
	 * Static with a count of one, so every instance in the process shares it, and once counted
	 * down it stays open. This class only exposes it through getReadyLatch.
	 */
	private static CountDownLatch readyLatch = new CountDownLatch(1);
	/**
	 * title starts empty, so a title set in onResume before a page supplies one is just the
	 * AlarmID text and a dash.
	 */
	public String title="",pageUrl,htmlBody;
	/**
	 * Created with the activity on the main thread, so anything posted to it runs there.
	 */
	public Handler mHandler = new Handler();
	private ValueCallback mFilePathCallback;
	private int loadProgress;
	
	public static int setLoadProgress(HtmlModeActivity activity, int loadProgress) {
		activity.loadProgress = loadProgress;
		return loadProgress;
	}

	public static ValueCallback setFilePathCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.mFilePathCallback = callback;
		return callback;
	}

	public static ImageView setBackButton(HtmlModeActivity activity, ImageView button) {
		activity.backButton = button;
		return button;
	}

	public static LinearLayout setToolbar(HtmlModeActivity activity, LinearLayout toolbar) {
		activity.toolbar = toolbar;
		return toolbar;
	}

	public static PreferenceHelper setPreferences(HtmlModeActivity activity, PreferenceHelper preferences) {
		activity.preferences = preferences;
		return preferences;
	}

	public static Runnable getHideRootTask(HtmlModeActivity activity) {
		return activity.hideRootTask;
	}

	public static CountDownLatch getReadyLatch() {
		return readyLatch;
	}

	public static boolean setToolbarShown(HtmlModeActivity activity, boolean shown) {
		activity.toolbarShown = shown;
		return shown;
	}

	public static ImageView setForwardButton(HtmlModeActivity activity, ImageView button) {
		activity.forwardButton = button;
		return button;
	}

	public static LinearLayout getRootLayout(HtmlModeActivity activity) {
		return activity.rootLayout;
	}

	public static boolean setToolbarLocked(HtmlModeActivity activity, boolean locked) {
		activity.toolbarLocked = locked;
		return locked;
	}

	public static ImageView setMenuButton(HtmlModeActivity activity, ImageView button) {
		activity.menuButton = button;
		return button;
	}

	public static PreferenceHelper getPreferences(HtmlModeActivity activity) {
		return activity.preferences;
	}

	// always marks the page as loaded, whatever value is passed
	public static boolean setPageLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.pageLoaded = true;
		return true;
	}

	public static ImageView setRefreshButton(HtmlModeActivity activity, ImageView button) {
		activity.refreshButton = button;
		return button;
	}

	public static boolean isPageLoaded(HtmlModeActivity activity) {
		return activity.pageLoaded;
	}

	public static ImageView getHomeButton(HtmlModeActivity activity) {
		return activity.homeButton;
	}

	public static ImageView setStopButton(HtmlModeActivity activity, ImageView button) {
		activity.stopButton = button;
		return button;
	}

	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static ImageView setHomeButton(HtmlModeActivity activity, ImageView button) {
		activity.homeButton = button;
		return button;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	public static ImageView getRefreshButton(HtmlModeActivity activity) {
		return activity.refreshButton;
	}

	public static ImageView getStopButton(HtmlModeActivity activity) {
		return activity.stopButton;
	}

	public static int getLoadProgress(HtmlModeActivity activity) {
		return activity.loadProgress;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity) {
		return activity.menuButton;
	}

	public static boolean isToolbarShown(HtmlModeActivity activity) {
		return activity.toolbarShown;
	}

	public static int getContentHeight(HtmlModeActivity activity) {
		return activity.contentHeight;
	}

	public static boolean isToolbarLocked(HtmlModeActivity activity) {
		return activity.toolbarLocked;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static ValueCallback getFilePathCallback(HtmlModeActivity activity) {
		return activity.mFilePathCallback;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		
		if (getString(R.string.StatsMode).equals("2")) {
			ApiClient.initStats(this);
		}

		Intent intent = getIntent();
		webModeInfo = (WebModeInfo) intent.getSerializableExtra("WebModeInfo");
		advInfo = (AdvInfo) intent.getSerializableExtra("advInfo");

		// Screen height in pixels less 70: a 1280-pixel screen gives 1210. It is only read through
		// getContentHeight.
		contentHeight = getResources().getDisplayMetrics().heightPixels - 70;
		// Window features must be requested before setContentView, which is why these choices come
		// first.
		if (webModeInfo.fullScreen) {
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Lets the window extend past the screen's decor areas.
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			// Keeps the status bar shown even if another window asks for full screen.
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			setTitle(R.string.title_htmlmode);
		}

		// Landscape wins if both flags are set; with neither, the orientation is left to the
		// system.
		if(webModeInfo.landscape){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}else if(webModeInfo.portrait){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		setContentView(R.layout.webmode);

		// Looked up only after setContentView, when the layout exists.
		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);

		// onCreate returns before WebViewCreator finishes. The key and result handlers use
		// webView, which this class never assigns itself.
		new Thread(new WebViewCreator(this)).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.StatsMode).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.StatsMode).equals("2")) {
			ApiClient.stopStats(this);
		}
	}
	
	@Override
	  public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
	  }
	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (getString(R.string.StatsMode).equals("1")) {
				NdAnalytics.onStartSession(this);
			} else if (getString(R.string.StatsMode).equals("2")) {
				ApiClient.startStats(this);
			}
			// Outside full screen the title goes on the parent activity, with HTML in the text
			// rendered.
			if(!webModeInfo.fullScreen)
				getParent().setTitle(
						Html.fromHtml(getString(R.string.AlarmID) + "-" + title));
			else{
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Back goes to the previous page while the WebView has history and only then to
	 * MyApplication.instance.handleBack.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning true marks the key as handled; other keys go to the default handling.
		boolean result = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (webView.canGoBack() == true) {
				webView.goBack();
				result = true;
			} else {
				// result stays false here, so the back press is reported as not handled after
				// handleBack runs.
				MyApplication.instance.handleBack();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
      super.onActivityResult(requestCode, resultCode, intent);
      switch(requestCode)
      {  
        // Request 1 is the file chooser: a successful result with data passes its URI, any other
        // outcome passes null, and the callback is cleared so it answers only once.
        case 1:
        	if(mFilePathCallback != null)
        	{
            	Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();  
                mFilePathCallback.onReceiveValue(result);  
                mFilePathCallback = null;
        	}
          break;
        // Result codes from request 60234: 1 closes, 2 reloads the page, 6 closes and passes
        // result 2 to this activity's caller, 7 brings main forward, 8 restarts main with RELOAD;
        // any other code is ignored.
        case 60234:
	          switch (resultCode) {
	          case 1:
	        	  finish();	        	  
	        	break;
	          case 2:
	        	  webView.reload();
	        	  break;
	          case 6:
	        	  this.setResult(2);	  
	        	  finish();
	        

	        	  break;
	          case 7:
		        Intent homeIntent = new Intent(this, main.class);		  	    		  	    	 
		  	    // CLEAR_TOP with SINGLE_TOP removes the activities above an existing main and
		  	    // delivers the intent to it instead of making a new one.
		  	    homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		  	    homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		  	    startActivity(homeIntent);	        	  
		        break;
	          case 8:
	        	  Intent reloadIntent = new Intent(this, main.class);	
	        	  // Unlike code 7 this leaves out SINGLE_TOP and adds a RELOAD extra for main.
	        	  reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	  reloadIntent.putExtra("RELOAD", true);
	  	    	  startActivity(reloadIntent);
		          break;
	          default:
	        
	            break;
	          }
	         break;
        default:

        	break;
      }
    }
}
