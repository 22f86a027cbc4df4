/*
 * Dialog click listener; its constructor ignores the activity, and onClick does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.ShareActivity;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener {

	public ShareDialogClickListener(ShareActivity activity) {
		
	}
	
	public final void onClick(DialogInterface dialog, int which) {
    }
}
