package cn.ralrotra.client3473680;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.List;

import cn.ralrotra.client3473680.view.BaseMenuBar;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ClearInitFlagTask;
import unnamed.HomeResult;
import unnamed.LoadingDialog;

/**
 * The launcher: loads the app's home (its menu of ActionItems) from the server, shows the menu and
 * opens the first entry in its content area. An intent with "RELOAD" loads the home again.
 */
public class main extends BaseActivity {
	private static main instance;
	/** Whether the home has been loaded. */
	public boolean enabled;

	protected void createContent(Intent intent) {
		instance = this;
		new HomeLoadTask().execute();
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false)) {
			new HomeLoadTask().execute();
		}
	}

	public static main getInstance(Context context) {
		return instance;
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List services = manager.getRunningServices(Integer.MAX_VALUE);
		for (int i = 0; services != null && i < services.size(); i++) {
			if (((ActivityManager.RunningServiceInfo) services.get(i)).service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/** Loads the home and shows it, or the reason it could not be had. */
	private final class HomeLoadTask extends AsyncTask {
		private final LoadingDialog dialog = LoadingDialog.create(main.this);

		protected void onPreExecute() {
			dialog.show();
		}

		protected Object doInBackground(Object[] params) {
			try {
				return ApiClient.loadHome(main.this);
			} catch (Exception e) {
				ApiClient.logError("main", "home", e);
				return null;
			}
		}

		protected void onPostExecute(Object result) {
			dialog.dismiss();
			HomeResult home = (HomeResult) result;
			if (home == null) {
				ActionLauncher.showError(main.this, getString(R.string.requestfailed), null);
			} else if (!home.status.success) {
				ActionLauncher.showError(main.this, home.status.message, home.status);
			} else {
				enabled = true;
				titleText.setText(home.title);
				MyApplication.homeMenu.clear();
				MyApplication.homeMenu.addAll(home.menu);
				MyApplication.firstLinkUrl = home.firstLinkUrl;
				MyApplication.secondLinkUrl = home.secondLinkUrl;
				menuBar.refresh();
				BaseMenuBar.setShown(menuBar, true);
				contentLayout.removeAllViews();
				if (!home.menu.isEmpty()) {
					ActionLauncher.launch(main.this, (ActionItem) home.menu.get(0), contentLayout, null, null);
				}
				handler.post(new ClearInitFlagTask(MyApplication.instance));
			}
		}
	}
}
