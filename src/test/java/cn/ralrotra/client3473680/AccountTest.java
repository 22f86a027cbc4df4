/*
 * Robolectric tests of the account screens against the TestServer.Case server: registering,
 * password and phone-code login, changing the password and username, logging out from the option
 * list and the user info screen, and the option list's other rows. Each test drives real
 * activities by typing into their fields and clicking their views. Because the work finishes later
 * rather than at once, the tests wait through the TestServer helpers (waitFinished, waitToast,
 * waitFor). Outcomes are checked in three places: the static UrlHelper.loginStr, the "login"
 * shared preferences, and the server's store.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3473680.view.WeShopLoginView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.BitmapUtils;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends TestServer.Case {
	@Before
	public void prepare() throws Exception {
		// UrlHelper.loginStr is static, so it would carry over from one test to the next; clearing
		// it makes each test start as a guest unless the test sets a login string itself.
		UrlHelper.loginStr = "";
	}

	/** Fills the form's text fields in order and taps its button. */
	private static void submit(Activity activity, int buttonId, int[] fieldIds, String[] values) {
		// fieldIds and values are paired by index, so values must be at least as long as fieldIds.
		for (int i = 0; i < fieldIds.length; i++) {
			((EditText) activity.findViewById(fieldIds[i])).setText(values[i]);
		}
		// The click comes only after every field is filled, so the button's handler sees all the
		// values.
		activity.findViewById(buttonId).performClick();
	}

	/**
	 * Builds a fresh LoginActivity through setup (create, start, resume) and submits the form, but
	 * does not wait; callers wait for the toast or the finish that they expect.
	 */
	private static LoginActivity login(String user, String password) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		submit(activity, R.id.usrmanage_login_bt, new int[] { R.id.usrmanage_login_usrnm_et, R.id.usrmanage_login_psw_et }, new String[] { user, password });
		return activity;
	}

	@Test
	public void registerSignsInAndTheOptionMenuLogsOut() throws Exception {
		RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
		// The register form's fields are found by position (0 user name, 1 password, 2 phone, 4
		// the submit view), so a layout change shifts these indices.
		ViewGroup form = (ViewGroup) reg.contentLayout.getChildAt(0);
		((EditText) form.getChildAt(0)).setText("newbie");
		((EditText) form.getChildAt(1)).setText("pw123");
		((EditText) form.getChildAt(2)).setText("13811112222");
		form.getChildAt(4).performClick();
		TestServer.waitFinished(reg);
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		// The login string the server stored for the new user must equal both the in-memory string
		// and the one persisted under "loginstr".
		String loginStr = server.store.find("users", "UserName", "newbie").getString("LoginStr");
		assertEquals(loginStr, UrlHelper.loginStr);
		assertEquals(loginStr, reg.getSharedPreferences("login", 0).getString("loginstr", ""));
		assertTrue(MyApplication.isLoggedIn());

		// With isFromUserInfo set, the list shows seven rows; row 6 is the logout entry that is
		// clicked below.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionListActivity.class).putExtra("isFromUserInfo", true);
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
		ListView list = options.listView;
		assertEquals(7, list.getAdapter().getCount());
		// a logout the server cannot be reached for says so and closes the progress dialog
		String serverUrl = UrlHelper.serverUrl;
		// Port 1 on the loopback address makes the logout request fail to connect; the saved URL
		// is put back after the failure has been checked.
		UrlHelper.serverUrl = "http://127.0.0.1:1";
		list.getAdapter().getView(6, null, list).performClick();
		// The positive button confirms the logout question, which starts the request.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.waitToast(options.getString(R.string.user_logout_failed));
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
		// A failed logout keeps the user signed in.
		assertTrue(MyApplication.isLoggedIn());
		UrlHelper.serverUrl = serverUrl;
		// getView builds the row again, and clicking it opens a new confirmation, which is why the
		// latest dialog is fetched once more.
		list.getAdapter().getView(6, null, list).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.waitFinished(options);
		// A successful logout finishes with result code 10099 and hands the isFromUserInfo extra
		// back in the result intent.
		assertEquals(10099, shadowOf(options).getResultCode());
		assertTrue(shadowOf(options).getResultIntent().getBooleanExtra("isFromUserInfo", false));
		assertFalse(MyApplication.isLoggedIn());
		assertEquals("", options.getSharedPreferences("login", 0).getString("loginstr", "x"));
		// After logout the server holds a different LoginStr for the user, so the old string no
		// longer matches.
		assertFalse(loginStr.equals(server.store.find("users", "UserName", "newbie").getString("LoginStr")));
	}

	@Test
	public void aWrongPasswordShowsTheServersMessageAndTheRightOneSignsIn() throws Exception {
		// A password of a single space does not sign in: after idling the main looper the login
		// screen is still open.
		LoginActivity empty = login("buyer", " ");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(empty.isFinishing());
		login("buyer", "nope");
		// A wrong password shows the server's error text as a toast and leaves the user signed
		// out.
		TestServer.waitToast("用户名或密码错误");
		assertFalse(MyApplication.isLoggedIn());
		LoginActivity activity = login("buyer", "secret1");
		TestServer.waitFinished(activity);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The server hands back buyer's stored login string, and the user name is saved in the
		// "login" preferences.
		assertEquals("buyer-login-1", UrlHelper.loginStr);
		assertEquals("buyer", activity.getSharedPreferences("login", 0).getString("username", ""));
	}

	@Test
	public void changeThePasswordThenLogInWithTheNewOne() throws Exception {
		// Sets buyer's login string directly, so the screen acts for the signed-in buyer without a
		// login round trip.
		UrlHelper.loginStr = "buyer-login-1";
		int[] fields = { R.id.usrmanage_changepsw_oldpw_et, R.id.usrmanage_changepsw_newpw_et };
		ChangePasswordActivity wrong = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		// A wrong old password gets the server's toast, and the screen stays open.
		submit(wrong, R.id.usrmanage_changepsw_ok_bt, fields, new String[] { "bad", "secret9" });
		TestServer.waitToast("原密码错误");
		assertFalse(wrong.isFinishing());
		ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		submit(change, R.id.usrmanage_changepsw_ok_bt, fields, new String[] { "secret1", "secret9" });
		TestServer.waitFinished(change);
		TestServer.waitToast("密码修改成功");
		// The login string is cleared first, so the check that follows proves the new login set it
		// again.
		UrlHelper.loginStr = "";
		// The old password is now rejected, and only the new one signs in.
		login("buyer", "secret1");
		TestServer.waitToast("用户名或密码错误");
		TestServer.waitFinished(login("buyer", "secret9"));
		assertEquals("buyer-login-1", UrlHelper.loginStr);
	}

	@Test
	public void changeTheUsername() throws Exception {
		UrlHelper.loginStr = "buyer-login-1";
		ChangeUsernameActivity activity = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
		// The old name and the new name are submitted; success finishes the screen, saves the new
		// name locally, and renames the user in the store.
		submit(activity, R.id.usrmanage_changeusrnm_ok_bt, new int[] { R.id.usrmanage_changeusrnm_oldnm_et, R.id.usrmanage_changeusrnm_newnm_et }, new String[] { "buyer", "buyer2" });
		TestServer.waitFinished(activity);
		TestServer.waitToast("用户名修改成功");
		assertEquals("buyer2", activity.getSharedPreferences("login", 0).getString("username", ""));
		assertNotNull(server.store.find("users", "UserName", "buyer2"));
	}

	@Test
	public void phoneLoginSendsACodeAndSignsInWithIt() throws Exception {
		// openMenuEntry finds the menu entry with this title, and open builds the screen it leads
		// to.
		BaseActivity activity = TestServer.open(TestServer.openMenuEntry("手机登录"));
		WeShopLoginView view = (WeShopLoginView) activity.contentLayout.getChildAt(0);
		// the two links under the form open the server's pages
		String[] links = { "/news/terms", "/news/help" };
		// Children 4 and 5 of the login view are links; each click starts a screen whose
		// ContentAction extra carries the page path as sourceId.
		for (int i = 0; i < 2; i++) {
			((ViewGroup) view).getChildAt(4 + i).performClick();
			assertEquals(links[i], ((ActionItem) TestServer.nextStarted(activity).getSerializableExtra("ContentAction")).sourceId);
		}
		// A seven-digit number gets the msg_phone_hint toast.
		WeShopLoginView.getPhoneInput(view).setText("1380000");
		WeShopLoginView.getCodeButton(view).performClick();
		assertEquals(activity.getString(R.string.msg_phone_hint), ShadowToast.getTextOfLatestToast());
		WeShopLoginView.getPhoneInput(view).setText("13800000001");
		WeShopLoginView.getCodeButton(view).performClick();
		// A valid number makes the server store a code for that phone, and the test waits for that
		// record.
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() throws Exception {
				return server.store.find("phoneCodes", "Phone", "13800000001") != null;
			}
		});
		// The code button stays disabled after a code has been sent.
		assertFalse(WeShopLoginView.getCodeButton(view).isEnabled());
		// The code is read from the server's store and typed in; child 3 of the view is the submit
		// button.
		WeShopLoginView.getCodeInput(view).setText(server.store.find("phoneCodes", "Phone", "13800000001").getString("Code"));
		((ViewGroup) view).getChildAt(3).performClick();
		TestServer.waitFinished(activity);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// Signing in by phone gives the client the LoginStr of the server user whose Mobile
		// matches, both in memory and in preferences.
		String loginStr = server.store.find("users", "Mobile", "13800000001").getString("LoginStr");
		assertEquals(loginStr, UrlHelper.loginStr);
		assertEquals(loginStr, activity.getSharedPreferences("login", 0).getString("loginstr", ""));
	}

	@Test
	public void aGuestIsSentToLoginAndUserInfoLogsOutLocally() throws Exception {
		// With no login string, checkLogin returns false and starts LoginActivity.
		UserInfoActivity guest = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertFalse(BitmapUtils.checkLogin(guest));
		assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

		UrlHelper.loginStr = "buyer-login-1";
		// commit writes the preferences at once, so the UserInfoActivity built next reads them.
		guest.getSharedPreferences("login", 0).edit().putString("loginstr", "buyer-login-1").putString("username", "buyer").commit();
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		// Once signed in, the userinfo_loginstr view shows the logout label, and tapping it asks
		// for confirmation.
		assertEquals(info.getString(R.string.logoutaction), ((android.widget.TextView) info.findViewById(R.id.userinfo_loginstr)).getText().toString());
		info.findViewById(R.id.userinfo_loginstr).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work posted by the confirmation; the screen then finishes and the local
		// login is cleared.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(info.isFinishing());
		assertFalse(MyApplication.isLoggedIn());
		assertEquals("", info.getSharedPreferences("login", 0).getString("loginstr", "x"));
	}

	@Test
	public void theUserPageShowsTheUserAndOpensTheOptions() throws Exception {
		UrlHelper.loginStr = "buyer-login-1";
		// A plain BaseActivity with no extras serves only as the host that launches the action.
		final BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 241;
		// Action type 241 starts its screen later, so the test waits until a started intent
		// appears.
		ActionLauncher.launch(home, item, null);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shadowOf(home).peekNextStartedActivity() != null;
			}
		});
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		ViewGroup view = (ViewGroup) page.contentLayout.getChildAt(0);
		// The user page's first child shows the fixture user's nickname.
		assertTrue(((android.widget.TextView) view.getChildAt(0)).getText().toString().contains("买家小王"));
		// Child 1 opens the option list for a result, with isFromUserInfo set.
		view.getChildAt(1).performClick();
		Intent options = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		assertTrue(options.getBooleanExtra("isFromUserInfo", false));
		((ViewGroup) view.getChildAt(3)).getChildAt(1).performClick();
		final BaseActivity pageActivity = page;
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// the started-activity list is shared and still holds the user page's own start
				return shadowOf(pageActivity).peekNextStartedActivityForResult() != null && shadowOf(pageActivity).peekNextStartedActivityForResult().requestCode == 60234;
			}
		});
		Intent orders = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(orders.getExtras().toString(), "FilterType=4", orders.getStringExtra("ActionParam"));
		// logging out from the page's options closes the page, which showed the old account
		OptionListActivity optionList = Robolectric.buildActivity(OptionListActivity.class, options).setup().get();
		optionList.listView.getAdapter().getView(6, null, optionList.listView).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.waitFinished(optionList);
		// Logging out does not close the page by itself; the page finishes only when it receives
		// the option list's result.
		assertFalse(page.isFinishing());
		shadowOf(page).receiveResult(options, shadowOf(optionList).getResultCode(), shadowOf(optionList).getResultIntent());
		assertTrue(page.isFinishing());
	}

	@Test
	public void aGuestReachesRegisterThroughTheUserPage() throws Exception {
		// As a guest, the "我的" entry's child 1 opens the option list, and its row 1 opens
		// UserInfoActivity.
		BaseActivity page = TestServer.open(TestServer.openMenuEntry("我的"));
		((ViewGroup) page.contentLayout.getChildAt(0)).getChildAt(1).performClick();
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
		options.listView.getAdapter().getView(1, null, options.listView).performClick();
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(options).getNextStartedActivity()).setup().get();
		info.findViewById(R.id.userinfo_loginstr).performClick();
		// For a guest, the login view opens a dialog whose neutral button leads to RegActivity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(RegActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void optionRowsCheckForUpdatesAndOpenSettingsAndAccountManagement() throws Exception {
		// Without isFromUserInfo this list is used for updates (row 2), settings (row 0) and
		// account management (row 4).
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class).setup().get();
		final ListView list = options.listView;
		list.getAdapter().getView(2, null, list).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		// The update check answers with a dialog whose message contains the version text "1.0".
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("1.0"));

		list.getAdapter().getView(0, null, list).performClick();
		Intent next = shadowOf(options).getNextStartedActivity();
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class, next).setup().get();
		android.preference.Preference start = settings.findPreference("starttime");
		// Calling the listener the way an edit would sets the summary to the number plus the hour
		// label and stores "9" in the app's default preferences file.
		start.getOnPreferenceChangeListener().onPreferenceChange(start, "9");
		assertEquals("9" + settings.getString(R.string.activity_infowallsetting_hour), start.getSummary().toString());
		assertEquals("9", settings.getSharedPreferences("cn.ralrotra.client3473680_preferences", 0).getString("starttime", ""));

		list.getAdapter().getView(4, null, list).performClick();
		// Row 4 asks for confirmation first; the positive button then opens ManageAccountActivity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ManageAccountActivity manage = Robolectric.buildActivity(ManageAccountActivity.class, shadowOf(options).getNextStartedActivity()).setup().get();
		String[] screens = { ChangeUsernameActivity.class.getName(), ChangePasswordActivity.class.getName(), LoginActivity.class.getName(), UserInfoActivity.class.getName() };
		// Rows 0 to 3 open, in order, change username, change password, login and user info.
		for (int i = 0; i < 4; i++) {
			manage.listView.performItemClick(null, i, i);
			assertEquals(screens[i], shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
