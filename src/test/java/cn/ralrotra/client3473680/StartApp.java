/*
 * Launches main against the server named by -Dserver and waits for either its menu or an alert
 * dialog. It then prints the title and every menu entry, reading the first child of menuBar as a
 * ListView and each row's textCqch view. With -Dtap=N it clicks entry N and prints the activity or
 * dialog that follows.
 */
package cn.ralrotra.client3473680;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.UrlHelper;

/**
 * The start command (README): Robolectric stands for Android and launches `main` against the
 * running stub server (-Dserver=..., default http://127.0.0.1:8780), prints the screen, and with
 * -Dtap=N taps menu entry N and prints what it opened. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		UrlHelper.serverUrl = System.getProperty("server", "http://127.0.0.1:8780");
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		// Waits at most 10 s, but stops as soon as main reports enabled or any alert dialog
		// exists, so an error dialog ends the wait early.
		long end = System.currentTimeMillis() + 10000;
		while (!activity.enabled && ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < end) {
			// Runs the main looper's pending tasks so that callbacks posted to it reach the
			// activity.
			shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		printDialog();
		System.out.println("== " + activity.titleText.getText());
		ListView list = (ListView) activity.menuBar.getChildAt(0);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			System.out.println("  [" + i + "] " + ((TextView) adapter.getView(i, null, list).findViewById(R.id.textCqch)).getText());
		}
		String tap = System.getProperty("tap");
		if (tap != null) {
			// Forgets earlier dialogs so that printDialog afterwards reports only one raised by
			// the tap.
			ShadowAlertDialog.reset();
			adapter.getView(Integer.parseInt(tap), null, list).performClick();
			// A fixed wait of 2 s (100 × 20 ms), because the tap may lead to an activity or to a
			// dialog and no single condition covers both.
			for (int i = 0; i < 100; i++) {
				shadowOf(android.os.Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				System.out.println("-> opened " + next.getComponent().getShortClassName() + " " + next.getExtras());
			}
			printDialog();
		}
	}

	private static void printDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("-> dialog: " + shadowOf(dialog).getMessage());
		}
	}
}
