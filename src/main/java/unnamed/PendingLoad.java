/*
 * Stores every argument of one image load in final fields. A later retry therefore uses exactly
 * the same context, URL, placeholder, size, file name and shape as the first attempt.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image load that could not start, kept to be retried.
 */
final class PendingLoad {
	final ImageLoadTask task;
	final Context context;
	final String url;
	final Bitmap placeholder;
	final int width;
	final int height;
	final String fileName;
	final int shapeId;

	PendingLoad(AsyncImageLoader loader, ImageLoadTask task, Context context, String url, Bitmap placeholder, int width, int height, String fileName, int shapeId) {
		this.task = task;
		this.context = context;
		this.url = url;
		this.placeholder = placeholder;
		this.width = width;
		this.height = height;
		this.fileName = fileName;
		this.shapeId = shapeId;
	}
}
