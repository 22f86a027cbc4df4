package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3473680.MyApplication;

/**
 * The OK of a download prompt: hands the file's URL to the system (its browser downloads it).
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private final String url;

	DownloadConfirmListener(Object owner, String url) {
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MyApplication.context.startActivity(intent);
	}
}
