package cn.ralrotra.client3473680;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import unnamed.UrlHelper;

/**
 * The application: the open screens, the signed-in state and the values the screens share.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static Context context;
	/** The screen in front, for dialogs raised outside a screen. */
	public static Context currentContext;
	public static int cartCount;
	public static boolean isLoggedIn;
	public static String firstLinkUrl = "";
	public static String secondLinkUrl = "";
	public static boolean commentsDisabled;
	/** The home menu that main loads, shown by every slide menu. */
	public static ArrayList homeMenu = new ArrayList();
	// the WeChat open SDK's API object, made by the share screen
	public static com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
	public boolean mapKeyValid = true;
	private boolean initFlag;
	private final ArrayList activities = new ArrayList();

	public void onCreate() {
		super.onCreate();
		instance = this;
		context = getApplicationContext();
		currentContext = context;
		UrlHelper.loginStr = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
		isLoggedIn = isLoggedIn();
		initFlag = true;
	}

	/** Whether a user is signed in: a login string is held. */
	public static boolean isLoggedIn() {
		return UrlHelper.loginStr != null && UrlHelper.loginStr.length() > 0;
	}

	public static void setInitFlag(MyApplication application, boolean flag) {
		application.initFlag = flag;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
		currentContext = activity;
	}

	/** Closes every open screen. */
	public void exit() {
		for (int i = 0; i < activities.size(); i++) {
			((Activity) activities.get(i)).finish();
		}
		activities.clear();
	}

	/** Back on a screen with no history of its own: closes the screen in front. */
	public void handleBack() {
		if (!activities.isEmpty()) {
			((Activity) activities.remove(activities.size() - 1)).finish();
		}
		currentContext = activities.isEmpty() ? context : (Context) activities.get(activities.size() - 1);
	}
}
