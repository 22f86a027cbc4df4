package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;

import cn.ralrotra.client3473680.CheckAlarmReceiver;
import cn.ralrotra.client3473680.R;

/**
 * Asks the server for the messages newer than the last one seen ("lastid" in the settings) and
 * raises the push broadcast for each, as the push service does.
 */
public class CheckMessageThread extends Thread {
	private final Context context;

	public CheckMessageThread(CheckAlarmReceiver receiver, Context context) {
		this.context = context;
	}

	public void run() {
		try {
			SharedPreferences settings = this.context.getSharedPreferences("cn.ralrotra.client3473680_preferences", 0);
			JsonNode node = HttpClient.request(this.context, UrlHelper.getBaseUrl(this.context, "/weshop/user/WsMsgNew.") + UrlHelper.extension + "?lastId=" + settings.getLong("lastid", 0) + UrlHelper.getCommonParams(this.context), 0, false, false);
			ArrayList messages = node.getList("Messages");
			for (int i = 0; i < messages.size(); i++) {
				raise(this.context, (JsonNode) messages.get(i));
			}
		} catch (Exception e) {
			ApiClient.logError("CheckNewService", "check failed", e);
		}
	}

	/** The push broadcast of one message; its id becomes the last one seen. */
	public static void raise(Context context, JsonNode message) {
		Intent intent = new Intent("android.cn.ralrotra.push" + context.getString(R.string.BusinessName));
		intent.setPackage(context.getPackageName());
		intent.putExtra("SCID", message.getInt("SCID"));
		intent.putExtra("SoftID", message.getInt("SoftID"));
		intent.putExtra("NewLastID", message.getLong("ID"));
		intent.putExtra("NewContent", message.getString("Content"));
		intent.putExtra("ZhuiType", message.getInt("ZhuiType"));
		intent.putExtra("ZhuiID", message.getInt("ZhuiID"));
		context.getSharedPreferences("cn.ralrotra.client3473680_preferences", 0).edit().putLong("lastid", message.getLong("ID")).commit();
		context.sendBroadcast(intent);
	}
}
