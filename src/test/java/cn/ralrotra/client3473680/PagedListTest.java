/*
 * Checks the two paged list screens against the stub server: the image-and-text grid fetching its
 * next page when scrolled to the end, and the plain list retrying after a failed first load and
 * then returning to the home screen.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3473680.view.CListGridImgTxtView;
import cn.ralrotra.client3473680.view.CListView;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class PagedListTest extends TestServer.Case {
	@Test
	public void imageTextGridLoadsTheNextPageAtTheEnd() throws Exception {
		// The menu entry's intent builds the screen directly, and its first content child is the
		// grid view.
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, TestServer.openMenuEntry("图文")).setup().get();
		final CListGridImgTxtView view = (CListGridImgTxtView) screen.contentLayout.getChildAt(0);
		final GridView grid = CListGridImgTxtView.getGridView(view);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// The first page holds 20 items, and the adapter may still be null while it loads.
				return grid.getAdapter() != null && grid.getAdapter().getCount() == 20;
			}
		});
		// A first visible position of 10 with 10 items visible out of 20 puts the last visible
		// item at the end, 10 + 10 = 20, which the listener is expected to turn into a next-page
		// request.
		new unnamed.GridScrollListener(view).onScroll(grid, 10, 10, 20);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// The next page adds five items, 25 in all, and loading must be over before the
				// checks below.
				return grid.getAdapter().getCount() == 25 && !CListGridImgTxtView.isLoading(view);
			}
		});
		// Item 20 is the first of the new page, numbered 21 in its text.
		assertEquals("店铺动态 21", ((TextView) grid.getAdapter().getView(20, null, grid).findViewById(R.id.image_item_text)).getText().toString());
		assertEquals(CListGridImgTxtView.getUpdateTime(view), CListGridImgTxtView.getGridView(view).lastUpdate);
	}

	@Test
	public void plainListRetriesAfterAnErrorAndItsHomeButtonReturnsToMain() throws Exception {
		String url = UrlHelper.serverUrl;
		Intent intent = TestServer.openMenuEntry("动态列表");
		// The address is changed after the intent is built but before setup, so the first load
		// fails and shows the error dialog.
		UrlHelper.serverUrl = "http://127.0.0.1:1";
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		final CListView view = (CListView) screen.contentLayout.getChildAt(0);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		// The address goes back before the retry, so the positive button's new request reaches the
		// stub server.
		UrlHelper.serverUrl = url;
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		final ListView list = CListView.getListView(view);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return list.getAdapter() != null && list.getAdapter().getCount() == 20;
			}
		});
		// The view's first child starts main with FLAG_ACTIVITY_CLEAR_TOP.
		view.getChildAt(0).performClick();
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
