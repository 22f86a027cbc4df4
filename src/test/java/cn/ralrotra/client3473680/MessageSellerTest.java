/*
 * Checks two routes into the message history with a seller: the message button on the purchase
 * finish page and the contact action of an order row. prepare sets a buyer login string before
 * each test so that requests run as that buyer. Both routes pass their started intent to
 * assertMessagesWithTheSeller, which builds the chat screen and waits for the three served
 * messages.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3473680.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3473680.view.WeShopMyOrderView;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class MessageSellerTest extends TestServer.Case {
	@Before
	public void prepare() throws Exception {
		UrlHelper.loginStr = "buyer-login-1";
	}

	@Test
	public void finishPageMessageButtonOpensTheMessagesWithTheSeller() throws Exception {
		// The buyok and toUID extras make BaseActivity show the finish page for seller 2.
		BaseActivity finish = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("buyok", true).putExtra("toUID", 2L)).setup().get();
		finish.contentLayout.findViewById(R.id.finish_message).performClick();
		assertMessagesWithTheSeller(shadowOf(finish).getNextStartedActivity());
	}

	@Test
	public void anOrdersContactButtonOpensTheMessagesWithTheSeller() throws Exception {
		WeShopMyOrderView orders = (WeShopMyOrderView) TestServer.open(TestServer.openMenuEntry("我的订单")).contentLayout.getChildAt(0);
		android.widget.ListView list = WeShopMyOrderView.getListView(orders);
		// The first action button of the first order row is the contact button.
		list.getAdapter().getView(0, null, list).findViewById(R.id.order_row_action1).performClick();
		assertMessagesWithTheSeller(TestServer.nextStarted(WeShopMyOrderView.getActivity(orders)));
	}

	/**
	 * The messages load asynchronously, so the size is polled before the third message's content
	 * is read.
	 */
	private static void assertMessagesWithTheSeller(Intent next) throws Exception {
		BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		final WeShopMessageHistroyListView view = (WeShopMessageHistroyListView) chat.contentLayout.getChildAt(0);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopMessageHistroyListView.getMessages(view).size() == 3;
			}
		});
		assertEquals("有的", ((unnamed.MessageItem) WeShopMessageHistroyListView.getMessages(view).get(2)).content);
	}
}
