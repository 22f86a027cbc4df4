/*
 * Toggles following another user from that user's personal center page and checks both the server
 * store and the page after each request. The buyer is logged in before the test; the page is
 * reached by launching an ActionItem from the main activity and building the started intent. Each
 * click on the status text sends a request in the background, so the test polls the view's user
 * info before checking counts and labels.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class FollowTest extends TestServer.Case {
	@Before
	public void prepare() throws Exception {
		UrlHelper.loginStr = "buyer-login-1";
	}

	@Test
	public void followButtonOnAnotherUsersPageUnfollowsThenFollowsAgain() throws Exception {
		// The main activity serves as the launch context for the action.
		final main home = Robolectric.buildActivity(main.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 200009;
		// Type 200009 opens a personal center page; the parameter names user 2 as the page's
		// owner.
		item.actionParam = "&hpUid=2";
		ActionLauncher.launch(home, item, null);
		// launch only starts an intent; TestServer.open builds the activity from it.
		BaseActivity activity = TestServer.open(TestServer.nextStarted(home));
		final WeShopPersonalCenterView view = (WeShopPersonalCenterView) activity.contentLayout.getChildAt(0);
		// the buyer follows the seller in the seed
		assertEquals("已关注", WeShopPersonalCenterView.getStatusTextView(view).getText().toString());
		// The first click unfollows, since the page starts in the followed state.
		WeShopPersonalCenterView.getStatusTextView(view).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return !WeShopPersonalCenterView.getUserInfo(view).followed;
			}
		});
		// Removing the seed's only follow leaves the store empty, and the count and label follow
		// the new state.
		assertEquals(0, server.store.array("follows").length());
		assertEquals(0, WeShopPersonalCenterView.getUserInfo(view).followedCount);
		assertEquals("关注人数 0", WeShopPersonalCenterView.getCountTextView(view).getText().toString());
		assertEquals("关注TA", WeShopPersonalCenterView.getStatusTextView(view).getText().toString());
		// A second click follows again, adding a new record to the store.
		WeShopPersonalCenterView.getStatusTextView(view).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopPersonalCenterView.getUserInfo(view).followed;
			}
		});
		assertEquals(2, server.store.array("follows").getJSONObject(0).getInt("FollowID"));
		// The view keeps the new record's ID, as a string, in followId.
		assertEquals(String.valueOf(server.store.array("follows").getJSONObject(0).getInt("ID")), WeShopPersonalCenterView.getUserInfo(view).followId);
		assertEquals(1, WeShopPersonalCenterView.getUserInfo(view).followedCount);
		assertEquals("关注人数 1", WeShopPersonalCenterView.getCountTextView(view).getText().toString());
		assertEquals("已关注", WeShopPersonalCenterView.getStatusTextView(view).getText().toString());
	}
}
