package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3473680.MyApplication;

/** A confirmed download is handed to the system (the browser or download manager). */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private final String url;

	DownloadConfirmListener(Object owner, String url) {
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MyApplication.currentContext.startActivity(intent);
	}
}
