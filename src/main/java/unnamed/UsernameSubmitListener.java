/*
 * One object is both the click listener and the runnable for two passes. The first run, on a
 * worker thread, sends the old and new names, stores the server's message and posts itself to the
 * activity's handler. The second run sees the message, toasts it and clears it, so the next tap
 * sends again. On success the saved user name is replaced and the activity finishes.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3473680.ChangeUsernameActivity;

/**
 * OK on the change-username form: sends the old and new name on a worker thread and shows the
 * server's message; on success the saved user name follows and the screen closes.
 */
final class UsernameSubmitListener implements View.OnClickListener, Runnable {
	private final UsernameFormLayout owner;
	private final EditText oldNameField;
	private final EditText newNameField;
	/**
	 * Non-null only between the network pass and the toast pass; its value picks the branch that
	 * run takes.
	 */
	private String message;

	UsernameSubmitListener(UsernameFormLayout owner, ChangeUsernameActivity activity, EditText oldNameField, EditText newNameField) {
		this.owner = owner;
		this.oldNameField = oldNameField;
		this.newNameField = newNameField;
	}

	public final void onClick(View view) {
		// Each tap starts its own thread, and the fields are sent as typed, untrimmed.
		new Thread(this).start();
	}

	public final void run() {
		if (message != null) {
			Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
			message = null;
			return;
		}
		try {
			ChangeUsernameActivity activity = owner.activity;
			String newName = newNameField.getText().toString();
			LoadResult result = new LoadResult(HttpClient.request(activity, UrlHelper.getBaseUrl(activity, "") + "/passport/UserNameEdit." + UrlHelper.extension + "?OldUserName=" + URLEncoder.encode(oldNameField.getText().toString())
					+ "&NewUserName=" + URLEncoder.encode(newName) + UrlHelper.getCommonParams(activity), 0, false, true).getObject("StatusInfo"));
			// Set before posting, so the posted run takes the toast branch.
			message = result.message;
			ChangeUsernameActivity.getHandler(activity).post(this);
			// The "username" in the "login" preferences is replaced and the activity is finished
			// from the worker thread, while the toast is still queued.
			if (result.success) {
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", 0).edit();
				editor.putString("username", newName);
				editor.commit();
				activity.finish();
			}
		} catch (Exception e) {
			// A failed request only logs: no message is set and nothing is posted, so no toast
			// appears.
			e.printStackTrace();
		}
	}
}
