/*
 * Each picture's delete button holds the adapter and the position it was built with. A tap removes
 * that entry from the adapter's list and redraws the grid.
 */
package unnamed;

import android.view.View;

/** Removes a picture from the evaluation grid. */
final class EvaluationDeleteClickListener implements View.OnClickListener {
	private WeShopEvaluationAdapter adapter;
	private int position;

	EvaluationDeleteClickListener(WeShopEvaluationAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		adapter.getItems().remove(position);
		adapter.notifyDataSetChanged();
	}
}
