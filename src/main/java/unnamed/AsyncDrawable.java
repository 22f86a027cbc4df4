package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * The placeholder an ImageView shows while its ImageLoadTask runs; it names that task.
 */
final class AsyncDrawable extends BitmapDrawable {
	private final ImageLoadTask task;

	AsyncDrawable(Bitmap placeholder, ImageLoadTask task) {
		super(placeholder);
		this.task = task;
	}

	final ImageLoadTask getTask() {
		return task;
	}
}
