/*
 * Checks CShakeView: one accelerometer reading counted as a shake fetches an item and shows it,
 * tapping the item runs its action, and a shake with the server out of reach shows the failure
 * message instead.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.SensorEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import cn.ralrotra.client3473680.view.CShakeView;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest extends TestServer.Case {
	/**
	 * Feeds one accelerometer reading straight to the view's detector: 30 on x on top of gravity's
	 * 9.8 on y.
	 */
	private static void shake(CShakeView view) {
		SensorEvent event = SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { 30f, 9.8f, 0f }).build();
		CShakeView.getShakeDetector(view).onSensorChanged(event);
	}

	@Test
	public void shakingShowsAnItemWhoseTapRunsItsActionAndAFailureShowsTheDialog() throws Exception {
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, TestServer.openMenuEntry("摇一摇")).setup().get();
		final CShakeView view = (CShakeView) screen.contentLayout.getChildAt(0);
		shake(view);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// Child 1 of the view is the item card, which must be visible once the item has
				// arrived.
				return CShakeView.getItem(view) != null && view.getChildAt(1).getVisibility() == android.view.View.VISIBLE;
			}
		});
		String title = ((TextView) view.getChildAt(1).findViewById(R.id.listitem_title)).getText().toString();
		// Either of two titles is accepted, since the item shown can be either one.
		assertTrue(title.equals("羊毛围巾") || title.equals("丝巾"));
		view.getChildAt(1).performClick();
		// Tapping the card starts the item's action, which carries SourceID 2.
		assertEquals("2", TestServer.nextStarted(screen).getStringExtra("SourceID"));
		UrlHelper.serverUrl = "http://127.0.0.1:1";
		// The pause puts the second shake more than a second after the first.
		Thread.sleep(1100);
		shake(view);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// A LoadingDialog is also an alert dialog, so it is skipped to reach the failure
				// dialog.
				return ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof unnamed.LoadingDialog);
			}
		});
		assertEquals(screen.getString(R.string.shake_failed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
