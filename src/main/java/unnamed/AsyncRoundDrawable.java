package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * The placeholder a RoundImageView shows while its RoundImageLoadTask runs.
 */
final class AsyncRoundDrawable extends BitmapDrawable {
	private final RoundImageLoadTask task;

	AsyncRoundDrawable(Bitmap placeholder, RoundImageLoadTask task) {
		super(placeholder);
		this.task = task;
	}

	final RoundImageLoadTask getTask() {
		return task;
	}
}
