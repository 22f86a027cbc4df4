package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a category group row. */
final class CategoryGroupHolder {
	TextView nameView;
	ImageView arrowIcon;

	CategoryGroupHolder(CategoryPanelLayout panel) {
	}
}
