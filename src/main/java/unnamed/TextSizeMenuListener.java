package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.ContentShowView;

/**
 * Menu handler that opens a single-choice dialog of small, medium and large text sizes. It
 * preselects the style stored under "txtSize" in the "htmlshow" preferences, which defaults to
 * Small, and leaves the chosen entry to TextSizeChoiceListener.
 */
public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener
{
	final ContentShowView contentShowView;
	
	public TextSizeMenuListener(ContentShowView view) {
		contentShowView=view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences prefs = contentShowView.context.getSharedPreferences("htmlshow",Context.MODE_PRIVATE);
		int textSizeStyle = prefs.getInt("txtSize",
				android.R.style.TextAppearance_Small);
		// The stored style maps to an index: Small is 0, Medium is 1, and any other value is 2, so
		// an unknown style preselects large.
		int selected = textSizeStyle == android.R.style.TextAppearance_Small ? 0
				: textSizeStyle == android.R.style.TextAppearance_Medium ? 1 : 2;
		
		// The shown dialog is kept in the view's dialog field; the labels are listed in the same
		// order as the indexes above.
		contentShowView.dialog = new AlertDialog.Builder(contentShowView.context)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.choose_text_size)
				.setSingleChoiceItems(new CharSequence[] { contentShowView
						.context.getString(R.string.small),
						contentShowView.context
								.getString(R.string.medium),
						contentShowView.context
								.getString(R.string.large), }, selected,
						new TextSizeChoiceListener(this)).show();
		return false;
	}
}
