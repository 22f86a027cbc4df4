/*
 * Exercises ContentShowView, the page reader hosted in BaseActivity: loading pages into its web
 * view, paging on and refreshing, asking a guest to sign in, the options menu, and link handling
 * with its history. The reader's state is read straight from fields such as loading, webcontent,
 * historyback and NightMode, and the HTML last given to loadDataWithBaseURL is read through the
 * Robolectric shadow. Each test starts signed out, and one signs in midway by setting
 * UrlHelper.loginStr.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3473680.view.ContentShowView;
import unnamed.ActionItem;
import unnamed.ContentWebViewClient;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest extends TestServer.Case {
	@Before
	public void prepare() throws Exception {
		UrlHelper.loginStr = "";
	}

	static ContentShowView reader(BaseActivity activity) {
		return (ContentShowView) activity.contentLayout.getChildAt(0);
	}

	/**
	 * Returns the HTML of the last loadDataWithBaseURL call, which is why waitLoaded checks that
	 * such a call exists before reading it.
	 */
	static String html(ContentShowView view) {
		return shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
	}

	private static void waitLoaded(final ContentShowView view, final String text) throws Exception {
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// A page counts as loaded once loading is false and the HTML given to the web view
				// contains the expected text.
				return !view.loading && shadowOf(view.webView).getLastLoadDataWithBaseURL() != null && html(view).indexOf(text) >= 0;
			}
		});
	}

	@Test
	public void readerLoadsPagesFromTheMenuAndPagesOn() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, TestServer.openMenuEntry("春季上新")).setup().get();
		final ContentShowView view = reader(activity);
		waitLoaded(view, "全场新品八折");
		assertEquals("春季上新", activity.titleText.getText().toString());
		assertTrue(html(view).indexOf("全场新品八折") >= 0);
		// The next button shows while the entry has more pages.
		assertEquals(View.VISIBLE, view.nextButton.getVisibility());
		view.nextButton.performClick();
		waitLoaded(view, "第二页");
		// Pages are added to what is shown: after paging on, the HTML still holds page 1's text
		// beside page 2's.
		assertTrue(html(view).indexOf("全场新品八折") >= 0);
		// With the second page shown the next button is hidden, so this entry has two pages.
		assertEquals(View.GONE, view.nextButton.getVisibility());
		view.refresh();
		// the pages shown before hold page 1's text too: wait for page 2's to go
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return !view.loading && html(view).indexOf("第二页") < 0;
			}
		});
		assertTrue(html(view).indexOf("全场新品八折") >= 0);
		// webcontent, the text the reader keeps, is back to page 1 alone.
		assertEquals(-1, view.webcontent.indexOf("第二页"));
	}

	@Test
	public void refusedPageOffersRetryWhichLoadsOnceSignedIn() throws Exception {
		ActionItem item = new ActionItem();
		// Type 10 with this sourceId asks for a members page that the server refuses to a guest.
		item.type = 10;
		item.sourceId = "/news/members";
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ContentAction", item)).setup().get();
		ContentShowView view = reader(activity);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The refusal shows a dialog whose title asks the user to sign in before reading.
		assertEquals("请先登录后阅读", shadowOf(dialog).getTitle().toString());
		// Signing in before choosing the dialog's first item makes the retried request succeed.
		UrlHelper.loginStr = "buyer-login-1";
		shadowOf(dialog).clickOnItem(0);
		waitLoaded(view, "满一百减二十");
	}

	@Test
	public void menuTogglesNightModeImagesAndTextSize() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, TestServer.openMenuEntry("春季上新")).setup().get();
		final ContentShowView view = reader(activity);
		waitLoaded(view, "全场新品八折");
		RoboMenu menu = new RoboMenu(activity);
		// onPrepareOptionsMenu fills the fake menu, so its six items can be clicked without a real
		// menu.
		activity.onPrepareOptionsMenu(menu);
		assertEquals(6, menu.size());
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
		// Night mode reloads the page with a black background style.
		waitLoaded(view, "background:#000000");
		assertTrue(view.NightMode);
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(2)).click();
		// Item 2 hides images through CSS.
		waitLoaded(view, "img{display:none}");
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(3)).click();
		// Item 3 opens a size dialog, and its third choice sets the text to 22px.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertTrue(html(view).indexOf("font-size:22px") >= 0);
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(4)).click();
		// Item 4 starts an activity with the page's address on the server as its data.
		assertEquals("http://127.0.0.1/news/spring-sale", shadowOf(activity).getNextStartedActivity().getDataString());
		view.shareButton.performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		// The share button passes the page title to ShareActivity.
		assertEquals("春季上新", share.getStringExtra("Title"));
	}

	@Test
	public void linksLoadInPlaceRunActionsAndOfferGroupsAndHistoryGoesBack() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, TestServer.openMenuEntry("春季上新")).setup().get();
		ContentShowView view = reader(activity);
		waitLoaded(view, "全场新品八折");
		// A new ContentWebViewClient on the same web view drives link handling directly.
		ContentWebViewClient client = new ContentWebViewClient(view.webView);
		// An address off the server is not taken over and loads in the web view.
		assertFalse(client.shouldOverrideUrlLoading(view.webView, "http://example.com/a"));
		client.doUpdateVisitedHistory(view.webView, "about:blank", false);
		client.doUpdateVisitedHistory(view.webView, "http://example.com/a", false);
		// After the two visits historyback holds 3 entries, and back below brings it down to 1.
		assertEquals(3, view.historyback.size());
		// A Jump.aspx link carrying Type is taken over and started as an ActionItem of that type.
		assertTrue(client.shouldOverrideUrlLoading(view.webView, UrlHelper.serverUrl + "/Jump.aspx?Type=602&ZID=6&ActionID=602&SourceID=/weibo/1"));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(602, ((ActionItem) next.getSerializableExtra("ContentAction")).type);
		// Old dialogs are cleared so the wait below only finds the one this link opens.
		ShadowAlertDialog.reset();
		assertTrue(client.shouldOverrideUrlLoading(view.webView, UrlHelper.serverUrl + "/Jump.aspx?ActionGroup=1"));
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		// An ActionGroup link lists its actions in a dialog titled More, and choosing item 1
		// starts the spring-sale page.
		assertEquals("更多", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("/news/spring-sale", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ContentAction")).sourceId);
		view.back();
		assertEquals(1, view.historyback.size());
		// Going back restores page 1's HTML.
		assertTrue(html(view).indexOf("全场新品八折") >= 0);
		// forward loads the outside address visited before.
		view.forward();
		assertEquals("http://example.com/a", shadowOf(view.webView).getLastLoadedUrl());
		final android.net.Uri[] chosen = new android.net.Uri[1];
		((MyWebChromeClient) shadowOf(view.webView).getWebChromeClient()).openFileChooser(new android.webkit.ValueCallback<android.net.Uri>() {
			public void onReceiveValue(android.net.Uri value) {
				chosen[0] = value;
			}
		});
		org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://files/2")));
		assertEquals("content://files/2", String.valueOf(chosen[0]));
	}
}
