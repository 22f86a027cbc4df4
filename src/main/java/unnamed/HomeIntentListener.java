/*
 * Returns to the main activity. CLEAR_TOP with SINGLE_TOP closes activities above an existing main
 * instance and reuses that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.main;

final class HomeIntentListener implements View.OnClickListener {
	private ImageListAdapter adapter;

	HomeIntentListener(ImageListAdapter imageListAdapter) {
		adapter = imageListAdapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
