package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A touch on a shop's note input keeps the focus on that row when the list rebinds. */
final class CartItemTouchListener implements View.OnTouchListener {
	private OrderCartAdapter adapter;
	private int position;

	CartItemTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		adapter.selectedPosition = position;
		return false;
	}
}
