package unnamed;

import android.view.View;

/**
 * Option row 3: checks for an update on a worker thread.
 */
final class OptionListHolder implements View.OnClickListener {
	final OptionListAdapter adapter;

	OptionListHolder(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
