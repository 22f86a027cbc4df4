package cn.ralrotra.client3473680;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3473680.view.WeShopCommentListView;
import stubserver.ShopServer;
import unnamed.UrlHelper;

/**
 * The stub server started in-process on a free loopback port, with the app pointed at it, and a
 * wait that lets background requests finish while the main looper runs.
 */
public final class TestServer {
	private TestServer() {
	}

	public static ShopServer start() throws Exception {
		ShopServer server = new ShopServer(new File("stubs/server/seed"));
		UrlHelper.serverUrl = "http://127.0.0.1:" + server.start(0);
		return server;
	}

	public interface Condition {
		boolean met() throws Exception;
	}

	public static void waitFor(Condition condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.met()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	/** Starts main and waits until its menu is up. */
	public static main startMain() throws Exception {
		final main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(new Condition() {
			public boolean met() {
				return home.enabled;
			}
		});
		return home;
	}

	/** Taps main's menu entry titled title and returns the intent it starts. */
	public static Intent openMenuEntry(String title) throws Exception {
		main home = startMain();
		ListView menu = (ListView) home.menuBar.getChildAt(0);
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			if (((TextView) row.findViewById(R.id.textCqch)).getText().toString().equals(title)) {
				row.performClick();
				return nextStarted(home);
			}
		}
		throw new AssertionError(title);
	}

	/** Waits for the next intent the activity starts, and takes it. */
	public static Intent nextStarted(final Activity from) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(new Condition() {
			public boolean met() {
				return (next[0] = shadowOf(from).getNextStartedActivity()) != null;
			}
		});
		return next[0];
	}

	/** Creates the BaseActivity screen of the intent. */
	public static BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** Opens a comment list and waits for its first page. */
	public static WeShopCommentListView openComments(Intent intent) throws Exception {
		final WeShopCommentListView view = (WeShopCommentListView) open(intent).contentLayout.getChildAt(0);
		waitFor(new Condition() {
			public boolean met() {
				return WeShopCommentListView.getCommentAdapter(view) != null;
			}
		});
		return view;
	}

	public static void waitToast(final String text) throws Exception {
		waitFor(new Condition() {
			public boolean met() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	public static void waitFinished(final Activity activity) throws Exception {
		waitFor(new Condition() {
			public boolean met() {
				return activity.isFinishing();
			}
		});
	}

	/** A test class's server: started before each test, stopped (and signed out) after. */
	public abstract static class Case {
		protected ShopServer server;

		@Before
		public void startServer() throws Exception {
			server = start();
		}

		@After
		public void stopServer() {
			server.stop();
			UrlHelper.loginStr = "";
		}
	}
}
