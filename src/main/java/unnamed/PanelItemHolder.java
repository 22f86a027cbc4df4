package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A row of the image viewer's panel. */
final class PanelItemHolder {
	ImageView icon;
	TextView name;

	PanelItemHolder(ImageListAdapter adapter) {
	}
}
