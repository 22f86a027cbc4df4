/*
 * Shows a ResultWrapper's response on the owner activity. When the response has at least one
 * ActionItem, the first item and its uiControl, the message and the success flag go to
 * AlertDialogActivity, which is started for a result with request code 60234. Otherwise a warning
 * AlertDialog shows the message with a single negative button handled by DismissListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.AlertDialogActivity;

import java.io.Serializable;

final class ShowResultRunnable implements Runnable {
	final ActivityHolder owner;
	final ResultWrapper result;

	ShowResultRunnable(ActivityHolder owner, ResultWrapper result) {
		this.owner = owner;
		this.result = result;
	}
	
	public final void run() {
        // A null items list and an empty one both fall through to the plain dialog.
        if (result.response.items != null && result.response.items.size() > 0) {
            Intent intent = new Intent(owner.activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", result.response.message);
            intent.putExtra("Status", result.response.success);
            intent.putExtra("UIControl", ((ActionItem) result.response.items.get(0)).uiControl);
            intent.putExtra("ActionItem", (Serializable) result.response.items.get(0));
            owner.activity.startActivityForResult(intent, 60234);
        } else {
            new AlertDialog.Builder(owner.activity).setIcon(R.drawable.dialog_warning_icon).setTitle(R.string.alert_dialog_two_buttons_title).setMessage(result.response.message).setNegativeButton(R.string.alert_dialog_negative, new DismissListener(this)).show();
        }
    }
}
