/*
 * Positive-button listener of a download confirmation: it opens the stored URL with an ACTION_VIEW
 * intent through the application's current context, so the system picks which app handles it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3473680.MyApplication;

/**
 * The confirmed download is handed to the system (browser / download manager).
 */
final class ModulePageDownloadConfirmListener implements DialogInterface.OnClickListener {
	private String url;

	ModulePageDownloadConfirmListener(ModulePageDownloadListener listener, String url) {
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
