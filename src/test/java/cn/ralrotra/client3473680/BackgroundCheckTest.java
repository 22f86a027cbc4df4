/*
 * Robolectric tests of the app's background message checks: a boot broadcast, a repeating alarm, a
 * push socket and the settings switch, each exercised against the test server inherited from
 * TestServer.Case. prepare() gives every test a connected Wi-Fi network, background data, and a
 * notify window of hours 0 to 23 in the shared preferences file that the services and the settings
 * screen also use. Notifications are read back through the shadow NotificationManager by id; the
 * ids the assertions look up match message IDs (1, 3, 60). UrlHelper.loginStr is static, so tests
 * that start a service set it first.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.ralrotra.push.TuisongService;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class BackgroundCheckTest extends TestServer.Case {
	/**
	 * Set afresh in prepare() before every test; every preference, notification and started
	 * service below is read through it.
	 */
	private Application app;

	@Before
	public void prepare() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// The check and push services run with this connected Wi-Fi network and with the
		// background data setting switched on.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
		// Hours 0 to 23 cover the whole day, so checks show notifications at any time; the alarm
		// test later sets starttime to 24 to put every hour outside the window.
		settings().edit().putString("starttime", "0").putString("endtime", "23").commit();
	}

	/**
	 * Mode 0 is MODE_PRIVATE, and packageName + "_preferences" is the default preferences name, so
	 * this is the file the settings screen writes "bgnotification" into.
	 */
	private android.content.SharedPreferences settings() {
		return app.getSharedPreferences("cn.ralrotra.client3473680_preferences", 0);
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Waits until the count is exactly equal, not at least equal, so an extra or duplicate
	 * notification would also keep the condition unmet.
	 */
	private void waitForNotifications(final int count) throws Exception {
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shadowOf(notifications()).getAllNotifications().size() == count;
			}
		});
	}

	/**
	 * With no "loginstr" saved in the "login" preferences, the boot broadcast starts nothing; once
	 * one is saved, it starts the service by its action and copies the saved login into
	 * UrlHelper.loginStr.
	 */
	@Test
	public void bootStartsTheCheckServiceOnlyWithASavedLogin() throws Exception {
		// the boot broadcast and the vibrating notification reach only an app that asks for them
		assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions).containsAll(Arrays.asList("android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.VIBRATE")));
		new BootReceiver().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
		assertEquals(null, shadowOf(app).getNextStartedService());
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "buyer-login-1").commit();
		new BootReceiver().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
		assertEquals("cn.ralrotra.client3473680.CheckNewService", shadowOf(app).getNextStartedService().getAction());
		assertEquals("buyer-login-1", UrlHelper.loginStr);
	}

	@Test
	public void theAlarmChecksTheServerAndEachNewMessageBecomesANotificationThatOpensAlarmAlert() throws Exception {
		UrlHelper.loginStr = "buyer-login-1";
		// The saved "interval" string becomes the alarm's repeat interval, as the 60000 checked on
		// the scheduled alarm shows.
		settings().edit().putString("interval", "60000").commit();
		ServiceController controller = Robolectric.buildService(CheckNewService.class).create();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(60000, alarm.interval);
		// Firing the alarm's PendingIntent by hand stands for the alarm going off and makes the
		// service query the server.
		alarm.operation.send();
		// the seller's two messages to the buyer
		waitForNotifications(2);
		// The notification id is the message ID, so id 3 is the later of the seller's two
		// messages.
		Notification last = shadowOf(notifications()).getNotification(3);
		assertEquals("卖家老李: 有的", last.extras.getString(Notification.EXTRA_TEXT));
		last.contentIntent.send();
		// Idling the main looper lets the content intent's activity start complete, so
		// getNextStartedActivity can see it.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(AlarmAlert.class.getName(), opened.getComponent().getClassName());
		// The opened AlarmAlert receives the message ID as "NewLastID", so each notification is
		// tied to its own message.
		assertEquals(3L, opened.getLongExtra("NewLastID", 0));
		// the older notification still opens its own message
		shadowOf(notifications()).getNotification(1).contentIntent.send();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1L, shadowOf(app).getNextStartedActivity().getLongExtra("NewLastID", 0));
		// only what is new since comes at the next alarm; outside the hours nothing shows
		server.store.array("messages").put(new JSONObject().put("ID", 50).put("FromUserID", 2).put("ToUserID", 1).put("Content", "到货了").put("Time", "2026-03-05 10:00:00"));
		settings().edit().putString("starttime", "24").commit();
		// Fired with starttime 24, outside the window: after a fixed 500 ms wait the count is
		// still 2, so nothing was posted.
		alarm.operation.send();
		Thread.sleep(500);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(2, shadowOf(notifications()).getAllNotifications().size());
		settings().edit().putString("starttime", "0").commit();
		// Back inside the window, message 50 appears as the third notification; the first two are
		// not posted again.
		alarm.operation.send();
		waitForNotifications(3);
		controller.destroy();
		// Destroying the service also cancels its repeating alarm.
		assertEquals(null, shadowOf(alarms).getNextScheduledAlarm());
	}

	@Test
	public void thePushServiceRaisesANotificationForEachMessageTheSocketSends() throws Exception {
		UrlHelper.loginStr = "buyer-login-1";
		// The service reads the socket port from preferences as a string, copied here from the
		// test server's "pushPort".
		settings().edit().putString("pushport", String.valueOf(server.store.data.getInt("pushPort"))).commit();
		ServiceController controller = Robolectric.buildService(TuisongService.class).create();
		// The two existing messages arrive over the socket as soon as the service is created.
		waitForNotifications(2);
		// Appending while holding the store's monitor keeps the change from interleaving with any
		// code that synchronizes on the same store.
		synchronized (server.store) {
			server.store.array("messages").put(new JSONObject().put("ID", 60).put("FromUserID", 2).put("ToUserID", 1).put("Content", "新品上架").put("Time", "2026-03-05 10:00:00"));
		}
		waitForNotifications(3);
		assertEquals("卖家老李: 新品上架", shadowOf(notifications()).getNotification(60).extras.getString(Notification.EXTRA_TEXT));
		controller.destroy();
		// After destroy the service has saved the highest message ID it received, 60, as "lastid".
		assertTrue(settings().getLong("lastid", 0) == 60);
	}

	/**
	 * The preference listener is called directly, so the saved "bgnotification" value must come
	 * from the listener writing it; false stops CheckNewService and true starts it again.
	 */
	@Test
	public void theSettingsSwitchStopsAndStartsTheCheckService() {
		LocalSettingsActivity settingsScreen = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		android.preference.Preference notification = settingsScreen.getPreferenceScreen().findPreference("bgnotification");
		// on first open the switch shows the default its summary tells
		assertTrue(((android.preference.CheckBoxPreference) notification).isChecked());
		assertEquals(app.getString(R.string.activity_msgboxsetup_notification_yes), notification.getSummary().toString());
		notification.getOnPreferenceChangeListener().onPreferenceChange(notification, Boolean.FALSE);
		assertEquals(false, settings().getBoolean("bgnotification", true));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		notification.getOnPreferenceChangeListener().onPreferenceChange(notification, Boolean.TRUE);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
