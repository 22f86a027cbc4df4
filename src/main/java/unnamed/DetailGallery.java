/*
 * A Gallery that moves its selection one item forward or back. The move is posted to the view's
 * thread, and a move past either end is ignored.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The item pictures; showNext/showPrevious may be called from the auto-slide thread. */
public class DetailGallery extends Gallery implements Runnable {
	private int step;

	public DetailGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showNext() {
		step = 1;
		post(this);
	}

	public void showPrevious() {
		step = -1;
		post(this);
	}

	public void run() {
		// Example: with 5 items, selection 3 and step 1 select 4; selection 4 and step 1 give 5,
		// which is not below getCount, so nothing moves.
		int position = getSelectedItemPosition() + step;
		if (position >= 0 && position < getCount()) {
			setSelection(position, true);
		}
	}
}
