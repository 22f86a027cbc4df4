package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Views of a picture tile of the evaluation grid. */
final class ViewHolder {
	ImageView image;
	TextView percent;
	View mask;
	ImageView deleteButton;

	ViewHolder(WeShopEvaluationAdapter adapter) {
	}
}
