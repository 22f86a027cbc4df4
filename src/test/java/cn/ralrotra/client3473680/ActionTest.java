/*
 * Robolectric tests of server-defined action pages: forms built from the server's field list,
 * submission into the store's ActionSubmissions, refusal and failure dialogs, dependent spinners,
 * the text length cap, state surviving recreation, camera and file attachments, the image popup
 * and viewer, and content pages. The open helper launches an action through ActionLauncher from a
 * host BaseActivity and builds the screen it starts. The find helper walks the view tree to
 * collect views of a given type, and button then picks one of those by its label. The answered and
 * waitForDialog helpers wait for a dialog that is not the LoadingDialog.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class ActionTest extends TestServer.Case {
	/** Runs action actionId the way the app does and returns the screen it starts. */
	private ActivityController open(int actionId) throws Exception {
		// The host exists only to start the action; the page under test is built from the intent
		// it starts.
		final BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 1;
		item.zid = 3;
		item.actionId = actionId;
		ActionLauncher.launch(host, item, null);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// Either outcome ends the wait: a started screen, or a dialog shown when the
				// server refuses the action or cannot be reached.
				return shadowOf(host).peekNextStartedActivity() != null || answered();
			}
		});
		Intent next = shadowOf(host).getNextStartedActivity();
		// A null return means the action only showed a dialog; the error tests ignore the return
		// value and read the dialog instead.
		if (next == null) {
			return null;
		}
		ActivityController page = Robolectric.buildActivity(BaseActivity.class, next).setup();
		// Idling runs the work the page posts during setup, so its form is built before the
		// assertions.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return page;
	}

	/**
	 * The walk is depth-first and adds a view before its children, so results follow layout order:
	 * a layout holding EditText A and then a frame with EditText B yields [A, B].
	 */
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

	/**
	 * Returns the first button in layout order whose text matches exactly, and throws
	 * AssertionError naming the label if none does.
	 */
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
				return answered();
			}
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** A dialog other than the loading one is showing. */
	private static boolean answered() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The LoadingDialog shows while a request runs, so it is excluded; counting it would end
		// the wait before the answer arrives.
		return dialog != null && dialog.isShowing() && !(dialog instanceof unnamed.LoadingDialog);
	}

	@Test
	public void menuEntryOpensTheFormAndSubmitStoresIt() throws Exception {
		BaseActivity page = TestServer.open(TestServer.openMenuEntry("留言"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The page title comes from the server's definition of the form.
		assertEquals("留言", page.titleText.getText().toString());
		ArrayList edits = find(page.contentLayout, EditText.class);
		((EditText) edits.get(0)).setText("发货");
		((EditText) edits.get(1)).setText("何时发货？");
		((CheckBox) find(page.contentLayout, CheckBox.class).get(1)).setChecked(true);
		button(page.contentLayout, "提交").performClick();
		// A successful submit starts AlertDialogActivity with the server's message in ReturnCode,
		// and adds a submitted mark to the page title.
		Intent answer = TestServer.nextStarted(page);
		assertEquals(cn.ralrotra.client3473680.component.AlertDialogActivity.class.getName(), answer.getComponent().getClassName());
		assertEquals("提交成功", answer.getStringExtra("ReturnCode"));
		assertEquals("留言（已提交）", page.titleText.getText().toString());
		Activity alert = Robolectric.buildActivity(cn.ralrotra.client3473680.component.AlertDialogActivity.class, answer).setup().get();
		button(alert.getWindow().getDecorView(), "确定").performClick();
		// The alert's OK button finishes with -1, which is Activity.RESULT_OK.
		assertEquals(-1, shadowOf(alert).getResultCode());
		JSONObject values = server.store.array("ActionSubmissions").getJSONObject(0).getJSONObject("Values");
		assertEquals("何时发货？", values.getString("Content"));
		// Checked values are joined with a comma after each one, so a single checked topic is
		// stored as "ship,".
		assertEquals("ship,", values.getString("Topics"));
		assertEquals("gz", values.getString("City"));
	}
	@Test
	public void refusedSubmitOffersTheStatusActionsReloadAndClose() throws Exception {
		// Submitting empty fields is refused: the dialog's title is the server's message, its
		// items are the status actions followed by reload and close, and nothing is stored.
		ActivityController controller = open(30);
		BaseActivity page = (BaseActivity) controller.get();
		button(page.contentLayout, "提交").performClick();
		AlertDialog dialog = waitForDialog();
		assertEquals("主题不能为空", shadowOf(dialog).getTitle().toString());
		assertEquals("回到首页,查看更多,关闭", android.text.TextUtils.join(",", shadowOf(dialog).getItems()));
		assertEquals(0, server.store.array("ActionSubmissions").length());
		// Item 1 reloads the page, and the test waits until the dialog is closed and the form is
		// rebuilt with its two text fields.
		shadowOf(dialog).clickOnItem(1);
		final BaseActivity shown = page;
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return !ShadowAlertDialog.getLatestAlertDialog().isShowing() && find(shown.contentLayout, EditText.class).size() > 0;
			}
		});
		assertEquals(2, find(page.contentLayout, EditText.class).size());
		// Reset so that waitForDialog does not return the dialog from the earlier refusal.
		ShadowAlertDialog.reset();
		button(page.contentLayout, "提交").performClick();
		// Item 2 closes the page.
		shadowOf(waitForDialog()).clickOnItem(2);
		assertTrue(page.isFinishing());
	}

	@Test
	public void failedStatusAndDroppedConnectionShowTheirMessages() throws Exception {
		// An unknown action id gets a dialog with the server's message.
		open(99);
		assertEquals("页面不存在", shadowOf(waitForDialog()).getMessage().toString());
		ShadowAlertDialog.reset();
		// When the server cannot be reached, the dialog shows the app's requestfailed string.
		unnamed.UrlHelper.serverUrl = "http://127.0.0.1:1";
		open(30);
		assertEquals(RuntimeEnvironmentString(R.string.requestfailed), shadowOf(waitForDialog()).getMessage().toString());
	}

	private static String RuntimeEnvironmentString(int id) {
		return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void choosingAProvinceReloadsTheCities() throws Exception {
		BaseActivity page = (BaseActivity) open(30).get();
		ArrayList spinners = find(page.contentLayout, Spinner.class);
		Spinner province = (Spinner) spinners.get(0);
		// Calls the listener directly, as if the user had picked position 1.
		province.getOnItemSelectedListener().onItemSelected(province, null, 1, 1);
		final Spinner city = (Spinner) spinners.get(1);
		// the catalog is fetched off the main thread, so the cities change only once it answers
		assertEquals("广州", city.getAdapter().getItem(0));
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return "杭州".equals(city.getAdapter().getItem(0));
			}
		});
		assertEquals(2, city.getAdapter().getCount());
	}

	@Test
	public void checkedValuesOfTwoCheckboxItemsAreSubmittedWhole() throws Exception {
		// Adds a third checkbox group with options L, XL and M to page 30 in the store before the
		// page is opened.
		server.store.find("ActionPages", "ActionID", Integer.valueOf(30)).getJSONArray("FormItems")
				.put(new JSONObject("{Name: 'Sizes', Title: '尺码', Type: 3, Options: [{Label: 'L', Value: 'L'}, {Label: 'XL', Value: 'XL'}, {Label: 'M', Value: 'M'}]}"));
		BaseActivity page = (BaseActivity) open(30).get();
		ArrayList edits = find(page.contentLayout, EditText.class);
		((EditText) edits.get(0)).setText("尺码");
		((EditText) edits.get(1)).setText("有货吗？");
		ArrayList boxes = find(page.contentLayout, CheckBox.class);
		// Boxes 0 and 1 belong to Topics, and boxes 2 to 4 are L, XL and M; checking 1, 3, 2 and 4
		// and then unchecking 2 leaves ship, XL and M, so Sizes is "XL,M," in option order.
		int[] taps = { 1, 3, 2, 4 };
		for (int i = 0; i < taps.length; i++) {
			((CheckBox) boxes.get(taps[i])).setChecked(true);
		}
		((CheckBox) boxes.get(2)).setChecked(false);
		button(page.contentLayout, "提交").performClick();
		TestServer.nextStarted(page);
		JSONObject values = server.store.array("ActionSubmissions").getJSONObject(0).getJSONObject("Values");
		assertEquals("ship,", values.getString("Topics"));
		assertEquals("XL,M,", values.getString("Sizes"));
	}

	@Test
	public void longTextIsCappedAt140AndTheCounterTurnsRed() throws Exception {
		BaseActivity page = (BaseActivity) open(30).get();
		unnamed.InputLayout input = (unnamed.InputLayout) find(page.contentLayout, unnamed.InputLayout.class).get(0);
		StringBuffer text = new StringBuffer();
		// 141 characters go in, but the input keeps 140; the counter starts with 140 and turns
		// opaque red (0xffff0000).
		for (int i = 0; i < 141; i++) {
			text.append('字');
		}
		input.inputView.setText(text);
		assertEquals(140, input.inputView.getText().length());
		assertTrue(input.countView.getText().toString().startsWith("140"));
		assertEquals(0xffff0000, input.countView.getCurrentTextColor());
	}

	@Test
	public void inputSurvivesTheScreenBeingRecreated() throws Exception {
		ActivityController controller = open(30);
		((EditText) find(((BaseActivity) controller.get()).contentLayout, EditText.class).get(0)).setText("保留");
		// recreate destroys and rebuilds the activity, so the typed text must come back through
		// the saved state.
		controller.recreate();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("保留", ((EditText) find(((BaseActivity) controller.get()).contentLayout, EditText.class).get(0)).getText().toString());
	}

	@Test
	public void photoFromTheCameraAndFileFromTheListAreSubmitted() throws Exception {
		// External storage is reported as mounted before the page opens, and the camera intent
		// carries an output file path.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		BaseActivity page = (BaseActivity) open(30).get();
		ArrayList edits = find(page.contentLayout, EditText.class);
		((EditText) edits.get(0)).setText("图");
		((EditText) edits.get(1)).setText("看附件");
		button(page.contentLayout, "拍照").performClick();
		Intent camera = shadowOf(page).getNextStartedActivity();
		assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		java.io.File photo = new java.io.File(((android.net.Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
		// Writes bytes to the EXTRA_OUTPUT file, as the camera would, before returning result -1;
		// the page then shows its close button.
		java.nio.file.Files.write(photo.toPath(), "jpg".getBytes());
		shadowOf(page).receiveResult(camera, -1, null);
		assertEquals(View.VISIBLE, button(page.contentLayout, "关闭").getVisibility());

		java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "note.txt");
		java.nio.file.Files.write(file.toPath(), "hello".getBytes());
		button(page.contentLayout, "选择文件").performClick();
		Intent choose = shadowOf(page).getNextStartedActivity();
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, choose).setup().get();
		// FileListActivity's list holds file paths, and the chosen file must sit past row 0;
		// tapping it finishes the list with its result.
		int row = FileListActivity.getFileList(files).indexOf(file.getPath());
		assertTrue(row > 0);
		files.listView.performItemClick(null, row, row);
		assertTrue(files.isFinishing());
		shadowOf(page).receiveResult(choose, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());

		button(page.contentLayout, "提交").performClick();
		TestServer.nextStarted(page);
		JSONObject values = server.store.array("ActionSubmissions").getJSONObject(0).getJSONObject("Values");
		// Both attachments are submitted as the Base64 of the file bytes, with no line wrapping.
		assertEquals(android.util.Base64.encodeToString("jpg".getBytes(), android.util.Base64.NO_WRAP), values.getString("Photo"));
		assertEquals(android.util.Base64.encodeToString("hello".getBytes(), android.util.Base64.NO_WRAP), values.getString("Attachment"));
	}

	@Test
	public void imageTapShowsThePopupWhoseButtonOpensTheViewer() throws Exception {
		BaseActivity page = (BaseActivity) open(30).get();
		ArrayList images = find(page.contentLayout, android.widget.ImageView.class);
		// Clicks every ImageView that has a click listener; the first started intent is the image
		// popup with the image's SourceID.
		for (int i = 0; i < images.size(); i++) {
			if (((View) images.get(i)).hasOnClickListeners()) {
				((View) images.get(i)).performClick();
			}
		}
		Intent popup = shadowOf(page).getNextStartedActivity();
		assertEquals("/images/sample.png", popup.getStringExtra("SourceID"));
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, popup).setup().get();
		// The close button finishes the popup and starts the image viewer, which is built next
		// from that start.
		dialog.findViewById(R.id.CloseButton).performClick();
		assertTrue(dialog.isFinishing());
		final ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(dialog).getNextStartedActivity()).setup().get();
		// The viewer loads its HTML into the WebView later, so the test waits for the first load
		// and then checks it names the back image.
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shadowOf(viewer.webView).getLastLoadDataWithBaseURL() != null;
			}
		});
		assertTrue(shadowOf(viewer.webView).getLastLoadDataWithBaseURL().data.contains("/images/sample-back.png"));
		button(viewer.getWindow().getDecorView(), "更多").performClick();
		assertEquals(View.VISIBLE, viewer.panel.getVisibility());
		ListView panel = (ListView) viewer.panel.getChildAt(0);
		// The earlier load result is compared by reference, so the wait ends once row 1 of the
		// panel triggers any new load.
		final Object first = shadowOf(viewer.webView).getLastLoadDataWithBaseURL();
		panel.getAdapter().getView(1, null, panel).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shadowOf(viewer.webView).getLastLoadDataWithBaseURL() != first;
			}
		});
		// A touch-down on the web view hides the panel.
		viewer.webView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.GONE, viewer.panel.getVisibility());
	}
	@Test
	public void contentPageRunsItsFirstAction() throws Exception {
		// Content page 1 shows its text first; its button starts action 30 with the form
		// definition in the ApiFormShowList extra.
		BaseActivity page = (BaseActivity) open(1).get();
		assertEquals("欢迎光临微店", ((TextView) find(page.contentLayout, TextView.class).get(0)).getText().toString());
		button(page.contentLayout, "给我们留言").performClick();
		Intent next = TestServer.nextStarted(page);
		assertEquals(30, next.getIntExtra("ActionID", 0));
		assertEquals("留言", ((unnamed.ActionResponse) next.getSerializableExtra("ApiFormShowList")).title);
	}
}
