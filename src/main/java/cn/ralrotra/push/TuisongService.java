package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import cn.ralrotra.client3473680.R;
import unnamed.ApiClient;
import unnamed.CheckMessageThread;
import unnamed.JsonNode;
import unnamed.UrlHelper;

/**
 * The app's own push service: keeps a connection to the push server the settings name
 * ("pushhost"/"pushport", else R.string.PushHost/PushPort), signs in with the login string and the
 * last message seen ("LOGIN <loginstr> <lastid>"), and raises the push broadcast for each message
 * line (JSON) it sends. A lost connection is tried again after a while; when the service ends it
 * says so ("cn.ralrotra.push.destroy"), so BootReceiver can start it again.
 */
public class TuisongService extends Service implements Runnable {
	private volatile boolean running;
	private volatile Socket socket;

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		this.running = true;
		new Thread(this).start();
	}

	public void run() {
		SharedPreferences settings = getSharedPreferences("cn.ralrotra.client3473680_preferences", MODE_PRIVATE);
		while (this.running) {
			try {
				this.socket = new Socket(settings.getString("pushhost", getString(R.string.PushHost)), Integer.parseInt(settings.getString("pushport", getString(R.string.PushPort))));
				OutputStream out = this.socket.getOutputStream();
				out.write(("LOGIN " + UrlHelper.loginStr + " " + settings.getLong("lastid", 0) + "\n").getBytes("UTF-8"));
				out.flush();
				BufferedReader in = new BufferedReader(new InputStreamReader(this.socket.getInputStream(), "UTF-8"));
				String line;
				while (this.running && (line = in.readLine()) != null) {
					CheckMessageThread.raise(this, JsonNode.parse(line));
				}
			} catch (Exception e) {
				ApiClient.log("TuisongService", "push connection lost: " + e);
			}
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public void onDestroy() {
		this.running = false;
		try {
			if (this.socket != null) {
				this.socket.close();
			}
		} catch (Exception e) {
			ApiClient.log("TuisongService", "close: " + e);
		}
		sendBroadcast(new Intent("cn.ralrotra.push.destroy").setPackage(getPackageName()));
		super.onDestroy();
	}
}
