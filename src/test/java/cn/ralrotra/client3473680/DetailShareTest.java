/*
 * Robolectric tests for the person detail, post detail and share screens, run against the local
 * server fixture that each case inherits from TestServer.Case. Each test builds an activity from a
 * menu entry or from a hand-made ActionItem intent, then polls with TestServer.waitFor until
 * background loading has changed the views, raised a dialog or finished the activity. prepare
 * resets static login and WeChat state before every test. The helpers waitDialog, share and tap
 * are shared by the tests below.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3473680.view.PersonDetailPageView;
import cn.ralrotra.client3473680.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class DetailShareTest extends TestServer.Case {
	@Before
	public void prepare() throws Exception {
		// An empty login string makes the client a guest; tests that need the seeded buyer set it
		// again themselves.
		UrlHelper.loginStr = "";
		// Clears the static WeChat API handle so a value set in one test is not carried into the
		// next.
		MyApplication.wxApi = null;
	}

	/**
	 * Polls until the latest recorded AlertDialog is showing and is not a ProgressDialog, so a
	 * loading spinner is skipped and the caller gets the message or error dialog that follows it.
	 */
	private static AlertDialog waitDialog() throws Exception {
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				return dialog != null && dialog.isShowing() && !(dialog instanceof android.app.ProgressDialog);
			}
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void personDetailShowsTheUsersRows() throws Exception {
		final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, TestServer.openMenuEntry("店主资料")).setup().get();
		// The page view is the content layout's first child, and its own first child is the row
		// container that the asynchronous load fills.
		final LinearLayout rows = (LinearLayout) ((PersonDetailPageView) activity.contentLayout.getChildAt(0)).getChildAt(0);
		// Rows are added only after the load returns, so the assertions wait for the first one.
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return rows.getChildCount() > 0;
			}
		});
		assertEquals("卖家老李", activity.titleText.getText().toString());
		assertEquals("昵称：卖家老李", ((TextView) rows.getChildAt(0)).getText().toString());
		assertEquals(2, rows.getChildCount());
	}

	@Test
	public void personDetailErrorOffersRetryAndClose() throws Exception {
		// Points the client at a loopback port where the connection is expected to fail, which
		// drives the page into its error dialog.
		UrlHelper.serverUrl = "http://127.0.0.1:1";
		ActionItem item = new ActionItem();
		// Type 601 with a source id opens the person detail page directly, without going through
		// the menu.
		item.type = 601;
		item.sourceId = "1";
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ContentAction", item)).setup().get();
		AlertDialog dialog = waitDialog();
		assertEquals(activity.getString(R.string.RemindRetry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the work that the button click posted to the main looper, so the finish has
		// happened before isFinishing is checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void weiboDetailRendersThePostAndRefusalShowsTheMessage() throws Exception {
		final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, TestServer.openMenuEntry("店主动态")).setup().get();
		final WeiboDetailPageView view = (WeiboDetailPageView) activity.contentLayout.getChildAt(0);
		// The post body is handed to the WebView through loadDataWithBaseURL once it has been
		// fetched; the shadow records that call, so its presence shows loading is done.
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shadowOf(view.getWebView()).getLastLoadDataWithBaseURL() != null;
			}
		});
		assertTrue(shadowOf(view.getWebView()).getLastLoadDataWithBaseURL().data.indexOf("新茶") >= 0);
		assertEquals("店主动态", activity.titleText.getText().toString());
		ActionItem item = new ActionItem();
		item.type = 602;
		// A source path the server answers as missing, so the screen shows the server's refusal
		// text.
		item.sourceId = "/weibo/404";
		// Drops the dialogs recorded for the first screen so waitDialog can only find the second
		// screen's.
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ContentAction", item)).setup();
		assertEquals("动态不存在", shadowOf(waitDialog()).getMessage().toString());
	}

	private static ShareActivity share() throws Exception {
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, TestServer.openMenuEntry("分享本店")).setup().get();
		// Clears dialogs raised while the share screen opened, so a later lookup sees only dialogs
		// caused by a tap.
		ShadowAlertDialog.reset();
		return activity;
	}

	/**
	 * The share screen's content view is its grid of targets; a fresh cell view is built for the
	 * tapped position and the position doubles as the item id.
	 */
	private static void tap(ShareActivity activity, int index) {
		GridView grid = (GridView) shadowOf(activity).getContentView();
		grid.performItemClick(grid.getAdapter().getView(index, null, grid), index, index);
	}

	@Test
	public void shareToWeiboPostsAndOpensTheResult() throws Exception {
		UrlHelper.loginStr = "buyer-login-1";
		final ShareActivity activity = share();
		tap(activity, 2);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// The activity finishes after the share request succeeds and the result screen has
				// been started.
				return activity.isFinishing();
			}
		});
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(3, next.getIntExtra("ShareType", 0));
		assertEquals("分享成功", ((ActionResponse) next.getSerializableExtra("ApiFormShowList")).title);
		// The server store records the share under the title of the menu entry that opened the
		// screen.
		assertEquals("分享本店", server.store.array("shares").getJSONObject(0).getString("Title"));
	}

	@Test
	public void shareAsGuestShowsTheServersMessage() throws Exception {
		ShareActivity activity = share();
		tap(activity, 3);
		assertEquals("请先登录再分享", shadowOf(waitDialog()).getMessage().toString());
		// A guest tap reaches the server, which refuses it; the screen stays open and its sharing
		// flag is cleared again.
		assertTrue(!activity.isFinishing() && !activity.sharing);
	}

	/** The WeChat app's signing certificate, which the WeChat open SDK checks before it counts the app as installed. */
	private static final String WEIXIN_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

	@Test
	public void weixinTargetsNeedTheWeixinApp() throws Exception {
		UrlHelper.loginStr = "buyer-login-1";
		ShareActivity activity = share();
		// Without the package installed, the message appears at once, so no waiting is needed
		// before the check.
		tap(activity, 0);
		assertEquals(activity.getString(R.string.noweixinapp), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		PackageInfo weixin = new PackageInfo();
		weixin.packageName = "com.tencent.mm";
		weixin.signatures = new Signature[] { new Signature(WEIXIN_CERTIFICATE) };
		// Registers a package under that name with the certificate above, so the SDK check counts
		// the app as installed and the next tap can go ahead.
		shadowOf(activity.getPackageManager()).installPackage(weixin);
		tap(activity, 1);
		// A final copy for the anonymous Condition to capture.
		final ShareActivity shared = activity;
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shared.isFinishing();
			}
		});
	}
}
