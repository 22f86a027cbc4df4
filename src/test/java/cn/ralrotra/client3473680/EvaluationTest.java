/*
 * Tests the order review screen reached from the buyer's order list: typing a review, picking
 * pictures in an album screen, uploading them and submitting, plus the server's refusal of an
 * empty review. prepare logs in the seeded buyer and moves order 1 to state 5 before every test.
 * openEvaluation walks from the order list through the action button and its confirm dialog to the
 * review screen. picture writes real PNG files so the album has photos to list, and the album's
 * result is handed back to the review screen by calling onActivityResult directly.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3473680.view.WeShopAlbumView;
import cn.ralrotra.client3473680.view.WeShopEvaluationView;
import cn.ralrotra.client3473680.view.WeShopMyOrderView;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class EvaluationTest extends TestServer.Case {
	@Before
	public void prepare() throws Exception {
		UrlHelper.loginStr = "buyer-login-1";
		// Order 1 starts in State 5; after a successful review the test expects State 7.
		server.store.find("orders", "OrderID", Integer.valueOf(1)).put("State", 5);
	}

	/** From my orders, the "评价" button of the order to review. */
	private BaseActivity openEvaluation() throws Exception {
		BaseActivity list = TestServer.open(TestServer.openMenuEntry("我的订单"));
		ListView orders = WeShopMyOrderView.getListView((WeShopMyOrderView) list.contentLayout.getChildAt(0));
		// Adapter position 1 is the row of the order prepared above; the click raises a confirm
		// dialog whose positive button starts the review screen.
		orders.getAdapter().getView(1, null, orders).findViewById(R.id.order_row_action2).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click only records an intent, so the review screen is built from that intent here.
		return TestServer.open(TestServer.nextStarted(list));
	}

	/**
	 * Creates the folder if needed and writes an 8 by 8 RGB image as PNG with ImageIO, returning
	 * the written file.
	 */
	private static File picture(File folder, String name) throws Exception {
		folder.mkdirs();
		File file = new File(folder, name);
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	@Test
	public void picturesPickedInTheAlbumAreUploadedAndTheReviewFinishesTheOrder() throws Exception {
		// Two files in the camera folder give the album exactly two photos, at positions 0 and 1.
		File camera = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
		picture(camera, "a.png");
		picture(camera, "b.png");
		final BaseActivity screen = openEvaluation();
		final WeShopEvaluationView view = (WeShopEvaluationView) screen.contentLayout.getChildAt(0);
		((EditText) view.findViewById(R.id.evaluation_input)).setText("很好用的耳机");
		// The six typed characters leave 134 of a 140 character limit: 140 minus 6 is 134.
		assertEquals("还可以输入134字", ((TextView) view.findViewById(R.id.evaluation_count)).getText().toString());

		view.findViewById(R.id.evaluation_addpic).performClick();
		// Adding a picture starts the album for a result; its intent is used to build the album
		// screen.
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		BaseActivity albumScreen = Robolectric.buildActivity(BaseActivity.class, pick).setup().get();
		WeShopAlbumView album = (WeShopAlbumView) albumScreen.contentLayout.getChildAt(0);
		GridView photos = (GridView) album.findViewById(R.id.album_photos);
		photos.performItemClick(null, 0, 0);
		photos.performItemClick(null, 1, 1);
		// Two picked photos out of a maximum of 9 show as 2/9.
		assertEquals("2/9", WeShopAlbumView.getCountTextView(album).getText().toString());
		GridView picked = (GridView) album.findViewById(R.id.album_picked);
		// Clicking the second picked cell removes it again, leaving one picture.
		picked.getAdapter().getView(1, null, picked).performClick();
		assertEquals("1/9", WeShopAlbumView.getCountTextView(album).getText().toString());
		album.findViewById(R.id.album_done).performClick();
		assertEquals(50000, shadowOf(albumScreen).getResultCode());

		// Request code 60234 with the album's result code 50000 and intent is delivered by hand,
		// which starts the upload.
		screen.onActivityResult(60234, 50000, shadowOf(albumScreen).getResultIntent());
		// The upload runs in the background; the wait ends once the flag is set and the one picked
		// picture is listed.
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopEvaluationView.isPicsUploaded(view) && WeShopEvaluationView.getUploadedPics(view).size() == 1;
			}
		});
		view.findViewById(R.id.evaluation_submit).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return screen.isFinishing();
			}
		});
		// A successful review finishes the screen with result code 60235 and moves the order to
		// State 7.
		assertEquals(60235, shadowOf(screen).getResultCode());
		assertEquals(7, server.store.find("orders", "OrderID", Integer.valueOf(1)).getInt("State"));
		int picId = server.store.array("pictures").getJSONObject(0).getInt("PicID");
		// The review stores picture ids each followed by a comma, so a picture id of 3 is stored
		// as "3,".
		assertEquals(picId + ",", server.store.array("reviews").getJSONObject(0).getString("PicIds"));
	}

	@Test
	public void anEmptyReviewShowsTheServersMessage() throws Exception {
		BaseActivity screen = openEvaluation();
		// Submitting with no text still reaches the server, whose message is shown while the
		// screen stays open.
		screen.contentLayout.getChildAt(0).findViewById(R.id.evaluation_submit).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowAlertDialog.getLatestAlertDialog() != null && "请填写评价内容".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			}
		});
		assertTrue(!screen.isFinishing());
	}
}
