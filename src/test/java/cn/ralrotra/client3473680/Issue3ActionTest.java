package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class Issue3ActionTest {
	private ShopServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs action actionId the way the app does and returns the screen it starts. */
	private ActivityController open(int actionId) throws Exception {
		final BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 1;
		item.zid = 3;
		item.actionId = actionId;
		ActionLauncher.launch(host, item, null);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shadowOf(host).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		Intent next = shadowOf(host).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		ActivityController page = Robolectric.buildActivity(BaseActivity.class, next).setup();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return page;
	}

	private static ArrayList find(View root, Class type) {
		ArrayList found = new ArrayList();
		if (type.isInstance(root)) {
			found.add(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return found;
	}

	private static Button button(View root, String text) {
		ArrayList buttons = find(root, Button.class);
		for (int i = 0; i < buttons.size(); i++) {
			if (((Button) buttons.get(i)).getText().toString().equals(text)) {
				return (Button) buttons.get(i);
			}
		}
		throw new AssertionError("no button " + text);
	}

	private static AlertDialog waitForDialog() throws Exception {
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
			}
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void menuEntryOpensTheFormAndSubmitStoresIt() throws Exception {
		final main home = Robolectric.buildActivity(main.class).setup().get();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return home.enabled;
			}
		});
		ListView list = (ListView) home.menuBar.getChildAt(0);
		list.getAdapter().getView(2, null, list).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shadowOf(home).peekNextStartedActivity() != null;
			}
		});
		BaseActivity page = (BaseActivity) Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("留言", page.titleText.getText().toString());
		ArrayList edits = find(page.contentLayout, EditText.class);
		((EditText) edits.get(0)).setText("发货");
		((EditText) edits.get(1)).setText("何时发货？");
		((CheckBox) find(page.contentLayout, CheckBox.class).get(1)).setChecked(true);
		button(page.contentLayout, "提交").performClick();
		AlertDialog answer = waitForDialog();
		assertEquals("提交成功", shadowOf(answer).getMessage().toString());
		assertEquals("留言（已提交）", page.titleText.getText().toString());
		JSONObject values = server.store.array("ActionSubmissions").getJSONObject(0).getJSONObject("Values");
		assertEquals("何时发货？", values.getString("Content"));
		assertEquals("ship,", values.getString("Topics"));
		assertEquals("gz", values.getString("City"));
	}
}
