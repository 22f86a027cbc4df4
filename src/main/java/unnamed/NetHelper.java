/*
 * Static helper that opens a stream on a URL and decodes it into a bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/** Downloads a picture. */
public final class NetHelper {
	private NetHelper() {
	}

	public static Bitmap loadBitmap(Context context, String url) throws Exception {
		InputStream in = new URL(url).openStream();
		try {
			// decodeStream returns null when the data is not an image.
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
}
