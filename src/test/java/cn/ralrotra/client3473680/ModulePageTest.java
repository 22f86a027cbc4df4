/*
 * Tests the native module page (ModulePageView): how it renders cells, its HTML mode with link
 * routing and downloads, row recycling, and its failure and retry paths. open launches an
 * ActionItem of type 46 for a module id from a bare host activity, then builds the BaseActivity
 * that ActionLauncher started. latestDialog polls for the newest dialog that is not a
 * LoadingDialog, since a load shows one before any result dialog. Some tests change
 * UrlHelper.loginStr or serverUrl to steer the server's answer and put them back afterwards.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3473680.component.ModulePageLayout;
import cn.ralrotra.client3473680.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class ModulePageTest extends TestServer.Case {
	private static AlertDialog latestDialog() throws Exception {
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// Skips LoadingDialog, so the caller gets the status or error dialog that follows
				// a load.
				return ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof unnamed.LoadingDialog);
			}
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static ModulePageView open(String moduleId) throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 46;
		item.sourceId = moduleId;
		ActionLauncher.launch(host, item, null);
		// The page is built from the intent the host started, as a user action would open it.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, TestServer.nextStarted(host)).setup().get();
		return (ModulePageView) page.contentLayout.getChildAt(0);
	}

	@Test
	public void homeMenuEntryOpensTheNativeModulePage() throws Exception {
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, TestServer.openMenuEntry("微页")).setup().get();
		ModulePageView view = (ModulePageView) screen.contentLayout.getChildAt(0);
		assertEquals("首页", screen.titleText.getText().toString());
		// a sub-screen's OK shows the loaded page's title again
		screen.titleText.setText("");
		// Request code 60234 with RESULT_OK brings back the title cleared just above.
		screen.onActivityResult(60234, Activity.RESULT_OK, null);
		assertEquals("首页", screen.titleText.getText().toString());
		// A native page keeps the web view hidden.
		assertEquals(View.GONE, ModulePageView.getWebView(view).getVisibility());
		// the background colour, then the background image over it
		assertTrue(ModulePageView.getContentLayout(view).getBackground() instanceof android.graphics.drawable.BitmapDrawable);
		ModulePageLayout cells = ModulePageView.getRenderer(view);
		// image, heading + grid, heading + articles, heading + text-image list, gallery, text
		assertEquals(9, cells.getChildCount());
	}

	@Test
	public void htmlPageShowsInTheWebViewAndRoutesItsLinks() throws Exception {
		ModulePageView view = open("3");
		assertEquals(View.VISIBLE, ModulePageView.getWebView(view).getVisibility());
		assertEquals(View.GONE, ModulePageView.getContentLayout(view).getVisibility());
		android.webkit.WebViewClient client = shadowOf(ModulePageView.getWebView(view)).getWebViewClient();
		BaseActivity activity = ModulePageView.getActivity(view);
		// tel: links are taken over and started as ACTION_VIEW intents, while plain http links
		// return false and load in the web view.
		assertTrue(client.shouldOverrideUrlLoading(ModulePageView.getWebView(view), "tel:4000000000"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(client.shouldOverrideUrlLoading(ModulePageView.getWebView(view), "http://example.org/a.html"));
		// an action group link offers the group's actions; the chosen one runs: module page 2
		assertTrue(client.shouldOverrideUrlLoading(ModulePageView.getWebView(view), "actiongroup:1"));
		// Item index 2 in the group's list is the action that opens module page 2.
		shadowOf(latestDialog()).clickOnItem(2);
		assertEquals("2", ((ActionItem) TestServer.nextStarted(activity).getSerializableExtra("ActionItem")).sourceId);
		// a download asks first; confirmed, the system gets its URL
		new unnamed.ModulePageDownloadListener(view).onDownloadStart("http://example.org/f.apk", "", "", "", 0);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.DownloadRequestWarning), shadowOf(ask).getMessage().toString());
		// Confirming starts an intent whose data is the download URL.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("http://example.org/f.apk", TestServer.nextStarted(activity).getDataString());
	}

	@Test
	public void tappingAnArticleRunsItsAction() throws Exception {
		ModulePageView view = open("1");
		ModulePageLayout cells = ModulePageView.getRenderer(view);
		// Child 4 of the renderer is the articles list cell.
		ListView articles = ((unnamed.MyListCellView) cells.getChildAt(4)).listView;
		articles.getAdapter().getView(0, null, articles).performClick();
		// The first article's action opens a screen with SourceID 3.
		Intent next = TestServer.nextStarted(ModulePageView.getActivity(view));
		assertEquals("3", next.getStringExtra("SourceID"));
	}

	@Test
	public void recycledRowsShowTheirOwnStripeTitleAndSubtitle() throws Exception {
		ModulePageView view = open("1");
		ModulePageLayout cells = ModulePageView.getRenderer(view);
		// colour mode 8: the second article's row is striped odd, also when it reuses the first's view
		ListView articles = ((unnamed.MyListCellView) cells.getChildAt(4)).listView;
		// Rendering row 1 into row 0's view checks that the stripe colour is set again for a
		// recycled view.
		View row = articles.getAdapter().getView(1, articles.getAdapter().getView(0, null, articles), articles);
		assertEquals(ModulePageLayout.getColorScheme(cells).oddRowColor, ((ColorDrawable) row.getBackground()).getColor());
		// the untitled picture row's view, reused for the scarf, shows its title and price
		ListView list = ((unnamed.MyListCellAltView) cells.getChildAt(6)).listView;
		// Row 1's view, which hid its text, is passed as convertView for row 0, so both text views
		// must be made visible again.
		row = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.image_item_text).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.speakers_item_subtitle).getVisibility());
	}

	@Test
	public void failedStatusOffersItsActionsAndMoreReloads() throws Exception {
		// Module 4 opens with the buyer login. Clearing the login makes the reload end in a failed
		// status, whose dialog lists actions with More second.
		UrlHelper.loginStr = "buyer-login-1";
		final ModulePageView view = open("4");
		UrlHelper.loginStr = "";
		// a sub-screen's result 2 loads the page again
		ModulePageView.getActivity(view).onActivityResult(60234, 2, null);
		AlertDialog dialog = latestDialog();
		assertEquals("更多", dialog.getListView().getAdapter().getItem(1).toString());
		// Item 0 runs the status's first action, a screen with SourceID 1.
		shadowOf(dialog).clickOnItem(0);
		assertEquals("1", TestServer.nextStarted(ModulePageView.getActivity(view)).getStringExtra("SourceID"));
		// Logging in again lets More reload the page successfully. The finally block clears the
		// login even if the wait fails.
		UrlHelper.loginStr = "buyer-login-1";
		try {
			shadowOf(dialog).clickOnItem(1);
			TestServer.waitFor(new TestServer.Condition() {
				public boolean met() {
					return !ModulePageView.isLoading(view) && ModulePageView.getPageData(view).status.success;
				}
			});
		} finally {
			UrlHelper.loginStr = "";
		}
	}

	@Test
	public void loadExceptionShowsTheErrorDialogWhoseRetryReloads() throws Exception {
		final ModulePageView view = open("1");
		String url = UrlHelper.serverUrl;
		// Loopback port 1 refuses connections, so the reload fails and shows the error dialog.
		UrlHelper.serverUrl = "http://127.0.0.1:1";
		// a sub-screen's result 2 loads the page again
		ModulePageView.getActivity(view).onActivityResult(60234, 2, null);
		AlertDialog dialog = latestDialog();
		UrlHelper.serverUrl = url;
		// Emptying the renderer lets the wait prove that the retry rebuilt all 9 cells.
		ModulePageView.getRenderer(view).removeAllViews();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ModulePageView.getRenderer(view).getChildCount() == 9 && !ModulePageView.getProgressDialog(view).isShowing();
			}
		});
		// The last dialog shown is the retry's LoadingDialog, no longer showing.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof unnamed.LoadingDialog);
	}
}
