package unnamed;

import android.widget.TextView;

/** The views of a category row. */
final class CategoryChildHolder {
	TextView nameView;

	CategoryChildHolder(CategoryPanelLayout panel) {
	}
}
