package unnamed;

import android.widget.Toast;

/** Tells the user that a page of the reader could not be loaded. */
final class ErrorPostTask implements Runnable {
	private final ContentWebViewClient client;
	private final String description;

	ErrorPostTask(ContentWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	public final void run() {
		Toast.makeText(client.webView.context, description, Toast.LENGTH_SHORT).show();
	}
}
