/*
 * Converts between drawables, bitmaps and compressed bytes, names cache files after image URLs,
 * and answers small device questions: dip to pixels, resource ids by name, network state and
 * sign-in. Every member is static and works only on its arguments and the given Context; toRound
 * builds on toBitmap, and the other helpers stand alone.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import cn.ralrotra.client3473680.LoginActivity;
import cn.ralrotra.client3473680.MyApplication;
import cn.ralrotra.client3473680.R;

/**
 * Bitmap, size and state helpers shared by the screens.
 */
public final class BitmapUtils {
	private BitmapUtils() {
	}

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.5, 10 dip gives
		// 15.0 + 0.5, which is cast to 15.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/** The drawable of this package named name, 0 when there is none. */
	public static int getDrawableId(Context context, String name) {
		// getIdentifier looks the name up at run time, so a missing resource gives 0 instead of an
		// exception, and callers must check for 0.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static Bitmap toBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no natural size,
		// and clamping to 1 keeps createBitmap from getting a size below 1.
		int width = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/** The drawable with rounded corners. */
	public static Drawable toRound(Drawable drawable) {
		Bitmap source = toBitmap(drawable);
		Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The corner radius is one eighth of the shorter side, so a 200 x 100 image gets a radius
		// of 12.5.
		float radius = Math.min(source.getWidth(), source.getHeight()) / 8F;
		canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
		// SRC_IN keeps source pixels only where the rounded rectangle was already drawn, which
		// leaves the corners transparent, so the rectangle must be drawn first.
		paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, 0, 0, paint);
		return new BitmapDrawable(output);
	}

	/** The file name that caches url: the hex MD5 of the URL. */
	public static String getCacheName(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
			StringBuilder name = new StringBuilder();
			for (int i = 0; i < digest.length; i++) {
				// OR-ing with 0x100 and dropping the first character always gives two hex digits:
				// 0x0A becomes 0x10A, then "10a", then "0a". The 16-byte digest gives 32
				// characters.
				name.append(Integer.toHexString((digest[i] & 0xFF) | 0x100).substring(1));
			}
			return name.toString();
		} catch (Exception e) {
			// If MD5 or UTF-8 is unavailable, the name is the URL's decimal hashCode, which may be
			// negative.
			return String.valueOf(url.hashCode());
		}
	}

	/** The bitmap as JPEG (or PNG when lossless) bytes. */
	public static byte[] compress(Bitmap bitmap, boolean lossless) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(lossless ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, out);
		return out.toByteArray();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** True for a signed-in user; a guest is asked to log in and the login screen opens. */
	public static boolean checkLogin(Context context) {
		if (MyApplication.isLoggedIn()) {
			return true;
		}
		Toast.makeText(context, R.string.login_required, Toast.LENGTH_SHORT).show();
		context.startActivity(new Intent(context, LoginActivity.class).putExtra("isExtends", true));
		return false;
	}

}
