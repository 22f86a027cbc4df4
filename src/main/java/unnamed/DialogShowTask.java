/*
 * Runnable that builds and shows an alert dialog from a prepared builder when run, for example
 * after being posted to a UI handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3473680.view.ContentShowView;

public final class DialogShowTask implements Runnable
{
	private AlertDialog.Builder builder;

	public DialogShowTask(ContentShowView contentShowView, AlertDialog.Builder builder) {
		this.builder=builder;
	}

	@Override
	public final void run() {
		builder.create().show();
	}

}
