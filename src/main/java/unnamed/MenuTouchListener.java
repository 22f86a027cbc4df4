package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on an option row: marks it pressed while held; the click still runs.
 */
final class MenuTouchListener implements View.OnTouchListener {
	MenuTouchListener(OptionListAdapter adapter, int position) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		view.setPressed(event.getAction() == MotionEvent.ACTION_DOWN);
		return false;
	}
}
