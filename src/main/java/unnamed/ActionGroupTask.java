/*
 * Fetches a group of actions in the background and lets the user pick one from a dialog.
 * doInBackground requests the ActionItems URL for the group and returns null on any exception.
 * onPostExecute, on the UI thread, shows the app's failure text for null or the server message for
 * an unsuccessful status. Otherwise it keeps the parsed items and lists their titles. The dialog's
 * click callback launches the item at the chosen index, so items is always filled before a click
 * can arrive.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import java.util.ArrayList;

import cn.ralrotra.client3473680.R;

/**
 * An action group ("actionitems:N"): its actions are loaded and offered in a list; the chosen one
 * runs.
 */
final class ActionGroupTask extends AsyncTask implements DialogInterface.OnClickListener {
	private final Context context;
	private final String groupId;
	private ArrayList items;

	ActionGroupTask(Context context, String groupId) {
		this.context = context;
		this.groupId = groupId;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			return HttpClient.request(context, UrlHelper.getBaseUrl(context, "/content/ActionItems.") + UrlHelper.extension + "?GroupID=" + groupId + UrlHelper.getCommonParams(context), 0, false, false);
		} catch (Exception e) {
			return null;
		}
	}

	protected final void onPostExecute(Object result) {
		JsonNode node = (JsonNode) result;
		if (node == null) {
			// Casting context to Activity means the task must be created with an Activity.
			ActionLauncher.showError((Activity) context, context.getString(R.string.requestfailed), null);
			return;
		}
		LoadResult status = new LoadResult(node.getObject("StatusInfo"));
		if (!status.success) {
			ActionLauncher.showError((Activity) context, status.message, status);
			return;
		}
		items = ActionItem.listOf(node, "Items");
		CharSequence[] titles = new CharSequence[items.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = ((ActionItem) items.get(i)).title;
		}
		new AlertDialog.Builder(context).setTitle(node.getString("Title")).setItems(titles, this).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		ActionLauncher.launch(context, (ActionItem) items.get(which), null);
	}
}
