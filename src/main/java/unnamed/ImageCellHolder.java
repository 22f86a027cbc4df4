package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one image grid cell.
 */
final class ImageCellHolder {
	ImageView imageView;
	TextView textView;

	ImageCellHolder(ImageGridAdapter adapter, byte unused) {
	}
}
