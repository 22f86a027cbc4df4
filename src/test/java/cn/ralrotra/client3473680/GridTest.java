/*
 * Tests the category screen, which shows a tag list as its first child and a grid of entries. A
 * tag runs its action, a grid entry loads its category into the same screen, and an entry of the
 * loaded category opens its target. The second test forces a load failure by running the screen's
 * load task against a dead address, then checks that the error dialog's positive button retries
 * and its negative button closes the screen. openGrid waits until the grid has an adapter and the
 * progress dialog is gone before either test starts.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3473680.view.CListGridView;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class GridTest extends TestServer.Case {
	private static CListGridView openGrid() throws Exception {
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, TestServer.openMenuEntry("分类")).setup().get();
		final CListGridView view = (CListGridView) screen.contentLayout.getChildAt(0);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return CListGridView.getGridView(view).getAdapter() != null && !CListGridView.getProgressDialog(view).isShowing();
			}
		});
		return view;
	}

	@Test
	public void gridShowsEntriesWhoseTapLoadsTheCategoryAndACellOrTagRunsItsAction() throws Exception {
		final CListGridView view = openGrid();
		BaseActivity activity = CListGridView.getActivity(view);
		final GridView grid = CListGridView.getGridView(view);
		// The first load gives the grid two entries.
		assertEquals(2, grid.getAdapter().getCount());
		ListView tags = (ListView) view.getChildAt(0);
		// The label of tag row 1 runs that tag's action, which starts a coupon list intent and
		// marks tag 1 as selected.
		tags.getAdapter().getView(1, null, tags).findViewById(R.id.tag_label).performClick();
		Intent coupons = TestServer.nextStarted(activity);
		assertTrue(coupons.hasExtra("useCouponList"));
		assertEquals(1, CListGridView.getSelected(view));
		grid.getAdapter().getView(0, null, grid).performClick();
		// A grid entry loads its category in the background; the wait ends when its two items are
		// in and the progress dialog is hidden.
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return CListGridView.getItems(view).size() == 2 && !CListGridView.getProgressDialog(view).isShowing();
			}
		});
		// The loaded category has no pages, and the screen title changes to the category's name.
		assertEquals(0, CListGridView.getPages(view).size());
		assertEquals("围巾", activity.titleText.getText().toString());
		grid.getAdapter().getView(1, null, grid).performClick();
		// Now the grid shows the category's items, and the second one opens source id "2".
		assertEquals("2", TestServer.nextStarted(activity).getStringExtra("SourceID"));
	}

	@Test
	public void loadExceptionDialogRetriesAndItsOtherButtonCloses() throws Exception {
		final CListGridView view = openGrid();
		String url = UrlHelper.serverUrl;
		UrlHelper.serverUrl = "http://127.0.0.1:1";
		// Points the client at a loopback port where the connection is expected to fail and runs
		// the load task on its own thread, as the screen would.
		new Thread(CListGridView.getLoadTask(view)).start();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// LoadingDialog also counts as an AlertDialog, so it is excluded to reach the
				// error dialog.
				return ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog && !(ShadowAlertDialog.getLatestAlertDialog() instanceof unnamed.LoadingDialog);
			}
		});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Restores the real address before retrying, so the retry succeeds.
		UrlHelper.serverUrl = url;
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return !CListGridView.getProgressDialog(view).isShowing() && CListGridView.getLoadResult(view).status.success;
			}
		});
		// The same dialog's negative button finishes the activity once the looper has run the
		// posted work.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(CListGridView.getActivity(view).isFinishing());
	}
}
