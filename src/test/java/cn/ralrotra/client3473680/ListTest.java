/*
 * Exercises two list screens opened from menu entries: the simple paged list (MListView with an
 * XListView footer) and the full list (CListFullView), which pages on scroll. Each test builds a
 * BaseActivity through Robolectric and takes the list from the first child of contentLayout. It
 * polls with TestServer.waitFor because pages arrive asynchronously from the test server. Failures
 * come from changing the request parameters (ListID, sourceId) or from pointing
 * UrlHelper.serverUrl at an unreachable port, which is restored before the retry.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3473680.component.XListView;
import cn.ralrotra.client3473680.view.CListFullView;
import cn.ralrotra.client3473680.view.MListView;
import unnamed.ActionItem;
import unnamed.ListReloadTask;

@RunWith(RobolectricTestRunner.class)
public class ListTest extends TestServer.Case {
	@Test
	public void couponMenuEntryOpensTheSimpleListWhoseFooterAppendsTheNextPage() throws Exception {
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, TestServer.openMenuEntry("优惠券")).setup().get();
		final MListView view = (MListView) screen.contentLayout.getChildAt(0);
		final XListView list = MListView.getListView(view);
		// The first page holds 20 items, so the footer sits at adapter position 20, just past
		// them.
		assertEquals(20, MListView.getListAdapter(view).getCount());
		View footer = list.getAdapter().getView(20, null, list);
		// Clicking the footer requests the next page. The served list has 25 items, so 5 are
		// appended and the list is marked as on its last page.
		footer.performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return MListView.getListAdapter(view).getCount() == 25;
			}
		});
		assertTrue(list.isLastPage);
		assertEquals("满100减10", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.listitem_title)).getText().toString());
		// On the last page the footer's hint text is hidden.
		assertEquals(View.GONE, footer.findViewById(R.id.XListViewFooterHintTextView).getVisibility());
		list.getAdapter().getView(24, null, list).performClick();
		// Item 24, the last one appended, launches a screen with SourceID 2.
		assertEquals("2", TestServer.nextStarted(screen).getStringExtra("SourceID"));
	}

	@Test
	public void failedPageLoadToastsTheServersMessage() throws Exception {
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, TestServer.openMenuEntry("优惠券")).setup().get();
		MListView view = (MListView) screen.contentLayout.getChildAt(0);
		ActionItem gone = MListView.getListInfo(view);
		// With an unknown ListID the server answers with a failure message, and the 20 items
		// already shown must stay.
		gone.actionParam = "ListID=gone";
		// Runs the reload task directly rather than through a UI gesture.
		new ListReloadTask(view).run();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals("列表不存在", ShadowToast.getTextOfLatestToast());
		assertEquals(20, MListView.getListAdapter(view).getCount());
	}

	static CListFullView openFullList() throws Exception {
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, TestServer.openMenuEntry("店铺动态")).setup().get();
		final CListFullView view = (CListFullView) screen.contentLayout.getChildAt(0);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// Waits for both the 20 items and a cleared loading flag, so later isLoading
				// checks start from an idle view.
				return CListFullView.getItems(view).size() == 20 && !CListFullView.isLoading(view);
			}
		});
		return view;
	}

	@Test
	public void fullListLoadsTheNextPageAtTheEndAndAppendsIt() throws Exception {
		final CListFullView view = openFullList();
		final ListView list = CListFullView.getListView(view);
		// First visible 12 plus 8 visible equals the total of 20, so the end of the list is
		// reached and the next page is requested.
		view.onScroll(list, 12, 8, 20);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return list.getAdapter().getCount() == 25 && !CListFullView.isLoading(view);
			}
		});
		assertEquals("店铺动态 1", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.listitem_title)).getText().toString());
		assertEquals("店铺动态 25", ((TextView) list.getAdapter().getView(24, null, list).findViewById(R.id.listitem_title)).getText().toString());
		// With no further page, the footer is hidden.
		assertEquals(View.GONE, CListFullView.getFooterView(view).getVisibility());
		// the last page: scrolling to the end loads nothing more
		view.onScroll(list, 17, 8, 25);
		assertTrue(!CListFullView.isLoading(view));
	}

	@Test
	public void fullListFailedStatusShowsTheMessageRowAndRetryAfterAnErrorReloads() throws Exception {
		final CListFullView view = openFullList();
		final ListView list = CListFullView.getListView(view);
		// An unknown source makes the next load fail with the server's message, shown as a single
		// message row.
		CListFullView.getPageItem(view).sourceId = "gone";
		// a sub-screen's result 2 loads the list again
		CListFullView.getActivity(view).onActivityResult(60234, 2, null);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return list.getAdapter().getCount() == 1;
			}
		});
		assertEquals("列表不存在", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.list_message_text)).getText().toString());
		CListFullView.getPageItem(view).sourceId = "news";
		String url = unnamed.UrlHelper.serverUrl;
		// Port 1 on the loopback address refuses the connection, so the load fails with an
		// exception and the error dialog with its retry button appears.
		unnamed.UrlHelper.serverUrl = "http://127.0.0.1:1";
		org.robolectric.shadows.ShadowAlertDialog.reset();
		CListFullView.getActivity(view).onActivityResult(60234, 2, null);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		// The real address is restored before retrying, so the retry loads the 20 items again.
		unnamed.UrlHelper.serverUrl = url;
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return list.getAdapter().getCount() == 20 && CListFullView.getItems(view).size() == 20;
			}
		});
		// a sub-screen's OK ends the refresh state
		CListFullView.setRefreshing(view, true);
		CListFullView.getActivity(view).onActivityResult(60234, android.app.Activity.RESULT_OK, null);
		assertTrue(!CListFullView.isRefreshing(view));
	}
}
