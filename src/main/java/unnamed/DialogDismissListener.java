/*
 * Closes the dialog whose button was pressed, in the same way for any button index.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

	public DialogDismissListener(WeShopCommentListView listView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
