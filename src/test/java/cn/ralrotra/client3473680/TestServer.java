package cn.ralrotra.client3473680;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;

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
}
