/*
 * Caches the views of one article row; the constructor sets no field and keeps neither argument.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one article row.
 */
final class ArticleHolder {
	TextView titleView;
	ImageView iconView;
	TextView summaryView;
	TextView subtitleView;
	View dividerView;

	ArticleHolder(ArticleListAdapter adapter, byte unused) {
	}
}
