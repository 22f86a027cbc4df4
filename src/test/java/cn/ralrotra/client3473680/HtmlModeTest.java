/*
 * Drives the web-mode activity under Robolectric against the server set up by TestServer.Case.
 * open builds the activity from a menu entry and waits until its webView field is set, because
 * every check reads that view through Robolectric's WebView shadow. The first test covers the
 * loaded URL, the floating toolbar, link handling, the back and refresh buttons and sub-screen
 * results. The second feeds a chosen file back through the page's file chooser callback.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class HtmlModeTest extends TestServer.Case {
	private static HtmlModeActivity open() throws Exception {
		final HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, TestServer.openMenuEntry("网页版")).setup().get();
		// waitFor polls the condition until it holds, so later checks only touch the web view once
		// it exists.
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return activity.webView != null;
			}
		});
		return activity;
	}

	@Test
	public void htmlModeLoadsThePageWithItsToolbarAndHandlesSubResults() throws Exception {
		HtmlModeActivity activity = open();
		assertEquals(UrlHelper.serverUrl + "/web/shop.html", shadowOf(activity.webView).getLastLoadedUrl());
		assertTrue(activity.webModeInfo.floatingMode);
		assertEquals(View.GONE, HtmlModeActivity.getRootLayout(activity).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(activity).getVisibility());
		// A false answer means the WebViewClient lets the web view load this same-server page
		// itself.
		assertFalse(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, UrlHelper.serverUrl + "/web/about.html"));
		// Clearing earlier dialogs means getLatestAlertDialog can only return the one opened by
		// the back button.
		ShadowAlertDialog.reset();
		HtmlModeActivity.getBackButton(activity).performClick();
		assertEquals(activity.getString(R.string.str_exit_confirm), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		HtmlModeActivity.getRefreshButton(activity).performClick();
		assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
		// Request code 60234 with result 2 reloads the page, so the reload count rises from 1 to
		// 2. Result 6 instead finishes the activity with result code 2.
		shadowOf(activity).callOnActivityResult(60234, 2, null);
		assertEquals(2, shadowOf(activity.webView).getReloadInvocations());
		shadowOf(activity).callOnActivityResult(60234, 6, null);
		assertEquals(2, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void fileInputOfThePageGetsTheChosenFile() throws Exception {
		HtmlModeActivity activity = open();
		final Uri[] chosen = new Uri[1];
		((MyWebChromeClient) shadowOf(activity.webView).getWebChromeClient()).openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri value) {
				chosen[0] = value;
			}
		}, "image/*", "");
		// The chooser starts a picker with request code 1. Delivering its result back hands the
		// picked URI to the callback.
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, request.requestCode);
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1")));
		assertEquals("content://pics/1", String.valueOf(chosen[0]));
	}
}
