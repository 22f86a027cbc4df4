package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one text tag row.
 */
final class TextTagHolder {
	TextView label;
	ImageView icon;

	TextTagHolder(TextTagAdapter adapter) {
	}
}
