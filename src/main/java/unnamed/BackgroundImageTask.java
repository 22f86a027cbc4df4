/*
 * Downloads an image in the background and, back on the UI thread, sets it as a view's background.
 * On any failure the view keeps its current background.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads a module page's background image and sets it as the view's background.
 */
public final class BackgroundImageTask extends AsyncTask {
	private Context context;
	private View view;
	private String url;

	public BackgroundImageTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			// A width and height of 0 make getImageUrl return the plain absolute URL, with no size
			// parameters.
			InputStream in = new URL(ApiClient.getImageUrl(context, url, 0, 0)).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			ApiClient.logError("BackgroundImageTask", url, e);
			// Any error, such as a bad URL or a failed read, is logged and yields null. A stream
			// that fails to decode also gives null, and onPostExecute skips both.
			return null;
		}
	}

	protected final void onPostExecute(Object bitmap) {
		if (bitmap != null) {
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (android.graphics.Bitmap) bitmap));
		}
	}
}
