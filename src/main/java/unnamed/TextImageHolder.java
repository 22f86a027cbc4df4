package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one text-image row.
 */
final class TextImageHolder {
	TextView titleView;
	TextView subtitleView;
	ImageView imageView;

	TextImageHolder(TextImageListAdapter adapter) {
	}
}
