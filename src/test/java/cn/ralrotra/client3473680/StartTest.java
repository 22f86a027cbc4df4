/*
 * Robolectric tests of main and AlarmAlert. Each test gets its own stub server from
 * TestServer.Case, which is started before and stopped after it. The menu shown is checked against
 * the server's seed data, an unreachable address must yield the request-failed dialog, and an
 * alarm intent's extras must be passed on to main. Waits use TestServer.waitFor, which runs the
 * main looper between checks, for up to 10 s.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestServer.Case {
	@Test
	public void mainShowsTheServersMenuAndATapRunsItsAction() throws Exception {
		// Built only after Case's @Before has pointed UrlHelper.serverUrl at this test's server.
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		final ListView list = (ListView) activity.menuBar.getChildAt(0);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return activity.enabled && "首页".equals(activity.titleText.getText().toString());
			}
		});
		// the first entry's page (an action page) is embedded and shows its own title
		assertEquals(server.store.data.getJSONObject("home").getJSONArray("Menu").length(), list.getAdapter().getCount());
		// Row 0 must be the entry titled 首页, the same title main shows once it is enabled.
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("首页", ((TextView) row.findViewById(R.id.textCqch)).getText().toString());
		row.performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shadowOf(activity).peekNextStartedActivity() != null;
			}
		});
		// Only the started class is checked here, not the intent's extras.
		assertEquals(BaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unreachableServerShowsTheErrorMessage() throws Exception {
		// Nothing normally listens on loopback port 1, so the request fails. The next test's
		// @Before sets the URL again.
		UrlHelper.serverUrl = "http://127.0.0.1:1";
		Robolectric.buildActivity(main.class).setup();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Compared with the app's own string resource, so the test does not depend on its wording.
		assertEquals(activityString(R.string.requestfailed), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void alarmShowsThePushedMessageAndOpenGoesToMain() {
		// No server is used here. SCID is read back as an int and NewLastID as a long, so these
		// put types must stay as they are.
		Intent intent = new Intent().putExtra("SCID", 3).putExtra("SoftID", 4).putExtra("NewLastID", 55L)
				.putExtra("NewContent", "新消息").putExtra("ZhuiType", 1).putExtra("ZhuiID", 9);
		AlarmAlert alarm = Robolectric.buildActivity(AlarmAlert.class, intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新消息", shadowOf(dialog).getMessage().toString());
		// The dialog's button click is delivered through a message on the main looper, hence the
		// idle before the started intent is read.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent next = shadowOf(alarm).getNextStartedActivity();
		assertEquals(main.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("SCID", 0));
		assertEquals(55L, next.getLongExtra("NewLastID", 0));
		// After opening main, the alarm screen must finish itself.
		assertTrue(alarm.isFinishing());
	}

	/**
	 * Uses the application context, whose resources are the ones the dialog's message came from.
	 */
	private static String activityString(int id) {
		return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
	}
}
