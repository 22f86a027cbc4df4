/*
 * Runs as an AsyncTask: doInBackground fetches or locates the file and decodes it, and
 * onPostExecute puts the bitmap into AsyncImageLoader.bitmapCache under its URL, then shows it.
 * The view is held through a WeakReference, so a pending load does not keep a discarded view
 * alive. Before showing the bitmap, onPostExecute checks that the view's AsyncDrawable still names
 * this task, because the view may have been given another image meanwhile. Only args 0, 1, 3 and 4
 * are read here.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads one image (a URL, or a local file path) for an ImageView: downloads it into the file cache
 * "ZHUI_ICONCACHE_<name>", decodes it at about the asked size and shows it if the view still
 * waits for this URL. Arguments: context, url, fileName, width, height, shapeId.
 */
public class ImageLoadTask extends AsyncTask {
	private final WeakReference target;
	String url;

	ImageLoadTask(AsyncImageLoader loader, ImageView target) {
		this.target = new WeakReference(target);
	}

	final ImageView getTarget() {
		return (ImageView) target.get();
	}

	protected final Object doInBackground(Object[] args) {
		Context context = (Context) args[0];
		// Kept in a field because onPostExecute, which runs later on the UI thread, needs it as
		// the cache key.
		url = (String) args[1];
		int width = ((Integer) args[3]).intValue();
		int height = ((Integer) args[4]).intValue();
		try {
			String path;
			// Any string starting with "http", https included, is downloaded on every run and
			// overwrites its cache file; any other string is used as a local file path.
			if (url.startsWith("http")) {
				path = context.getFileStreamPath("ZHUI_ICONCACHE_" + BitmapUtils.getCacheName(url)).getAbsolutePath();
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout(10000);
				InputStream in = connection.getInputStream();
				FileOutputStream out = new FileOutputStream(path);
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
			} else {
				path = url;
			}
			return decode(path, width, height);
		} catch (Exception e) {
			ApiClient.logError("AsyncImageLoader", url, e);
			return null;
		}
	}

	static Bitmap decode(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this pass only fills outWidth and outHeight and allocates
		// no pixels.
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample size while one more halving would still reach the asked width or
		// height; a width or height of 0 takes no part. For a 1000x800 image asked at 200x200: 500
		// ≥ 200 gives 2, 250 ≥ 200 gives 4, then 125 and 100 both fall short, so it decodes at 4,
		// about 250x200.
		while ((width > 0 && options.outWidth / (sample * 2) >= width) || (height > 0 && options.outHeight / (sample * 2) >= height)) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		// A cancelled or failed load changes nothing; failures were already logged in
		// doInBackground.
		if (isCancelled() || bitmap == null) {
			return;
		}
		AsyncImageLoader.bitmapCache.put(url, new SoftReference(bitmap));
		ImageView view = getTarget();
		// A recycled view that now waits for another task's image carries a different
		// AsyncDrawable, so this older result is cached but not shown there.
		if (view != null && view.getDrawable() instanceof AsyncDrawable && ((AsyncDrawable) view.getDrawable()).getTask() == this) {
			view.setImageBitmap(bitmap);
		}
	}
}
