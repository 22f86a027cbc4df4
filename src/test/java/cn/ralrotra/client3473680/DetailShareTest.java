package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
		UrlHelper.loginStr = "";
		MyApplication.wxApi = null;
	}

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
		final LinearLayout rows = (LinearLayout) ((PersonDetailPageView) activity.contentLayout.getChildAt(0)).getChildAt(0);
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
		UrlHelper.serverUrl = "http://127.0.0.1:1";
		ActionItem item = new ActionItem();
		item.type = 601;
		item.sourceId = "1";
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ContentAction", item)).setup().get();
		AlertDialog dialog = waitDialog();
		assertEquals(activity.getString(R.string.RemindRetry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void weiboDetailRendersThePostAndRefusalShowsTheMessage() throws Exception {
		final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, TestServer.openMenuEntry("店主动态")).setup().get();
		final WeiboDetailPageView view = (WeiboDetailPageView) activity.contentLayout.getChildAt(0);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shadowOf(view.getWebView()).getLastLoadDataWithBaseURL() != null;
			}
		});
		assertTrue(shadowOf(view.getWebView()).getLastLoadDataWithBaseURL().data.indexOf("新茶") >= 0);
		assertEquals("店主动态", activity.titleText.getText().toString());
		ActionItem item = new ActionItem();
		item.type = 602;
		item.sourceId = "/weibo/404";
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ContentAction", item)).setup();
		assertEquals("动态不存在", shadowOf(waitDialog()).getMessage().toString());
	}

	private static ShareActivity share() throws Exception {
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, TestServer.openMenuEntry("分享本店")).setup().get();
		ShadowAlertDialog.reset();
		return activity;
	}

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
				return activity.isFinishing();
			}
		});
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(3, next.getIntExtra("ShareType", 0));
		assertEquals("分享成功", ((ActionResponse) next.getSerializableExtra("ApiFormShowList")).title);
		assertEquals("分享本店", server.store.array("shares").getJSONObject(0).getString("Title"));
	}

	@Test
	public void shareAsGuestShowsTheServersMessage() throws Exception {
		ShareActivity activity = share();
		tap(activity, 3);
		assertEquals("请先登录再分享", shadowOf(waitDialog()).getMessage().toString());
		assertTrue(!activity.isFinishing() && !activity.sharing);
	}

	@Test
	public void weixinTargetsNeedTheWeixinApp() throws Exception {
		UrlHelper.loginStr = "buyer-login-1";
		ShareActivity activity = share();
		tap(activity, 0);
		assertEquals(activity.getString(R.string.noweixinapp), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		PackageInfo weixin = new PackageInfo();
		weixin.packageName = "com.tencent.mm";
		shadowOf(activity.getPackageManager()).installPackage(weixin);
		tap(activity, 1);
		final ShareActivity shared = activity;
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shared.isFinishing();
			}
		});
	}
}
