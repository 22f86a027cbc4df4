package unnamed;

import android.view.View;

/**
 * Option row 3: checks for an update on a worker thread.
 */
final class UpdateCheckClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateCheckClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
