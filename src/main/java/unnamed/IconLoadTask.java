/*
 * Loads one icon for the HTML activity, either from a PNG cached in app-private storage or by
 * downloading it and then caching it. On the UI thread the bitmap goes into the ImageView, a click
 * handler is added when advInfo.clickType is 0, and the page is marked loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3473680.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
	final HtmlModeActivity activity;

	private Context context;

	private ImageView imageView;

	ArrayList items;

	public IconLoadTask(HtmlModeActivity htmlModeActivity, Context context,
			ImageView imageView, ArrayList panelItems) {
		activity = htmlModeActivity;
		this.context = context;
		this.imageView = imageView;
		items = panelItems;
	}

	// loads the icon from the file cache, or downloads it, scales it to 60% of the screen width and caches it
	private Bitmap loadIcon(String... urls) {
		Bitmap bitmap = null;
		try {
			String url = urls[0];
			// The cache file name comes from the URL, so the same URL maps to the same file; only
			// the first URL passed is used.
			String fileName = "ZHUI_ICONCACHE_"
					+ BitmapUtils.getCacheName(url) + ".png";
			if (activity
					.getFileStreamPath(fileName).exists()) {
				bitmap = BitmapFactory
						.decodeFile(activity
								.getFileStreamPath(
										fileName)
								.getAbsolutePath());
			} else {
				Bitmap original = NetHelper.loadBitmap(
						context, url);
				int origheight = original.getHeight();
				int origwidth = original.getWidth();
				int width = activity
						.getWindowManager()
						.getDefaultDisplay()
						.getWidth();
				width = width * 60 / 100;
				// The height keeps the aspect ratio. On a 1080-pixel-wide screen the width becomes
				// 648, so a 500x250 image is scaled to 648x324.
				int height = width * origheight
						/ origwidth;
				bitmap = Bitmap
						.createScaledBitmap(
								original, width,
								height, true);
				original.recycle();

				FileOutputStream fileOutputStream = activity
						.openFileOutput(
								fileName,
								Context.MODE_PRIVATE);
				bitmap.compress(
						Bitmap.CompressFormat.PNG,
						90, fileOutputStream);
				fileOutputStream.close();
			}
		} catch (Exception e) {
			// Any failure is printed, and the method returns whatever bitmap was built so far,
			// which may be null.
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		String[] urls = (String[]) params;
		return loadIcon(urls);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if (activity.advInfo.clickType == 0)
				imageView.setOnClickListener(new IconClickListener(this));

			HtmlModeActivity.setPageLoaded(activity, true);
		}
		// The latch is counted down even when loading failed, so a thread waiting on it can
		// proceed.
		HtmlModeActivity.getReadyLatch().countDown();
	}
}
