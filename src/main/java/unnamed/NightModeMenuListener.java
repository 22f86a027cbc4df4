package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.ContentShowView;

/**
 * Menu handler that flips the NightMode flag in the "htmlshow" preferences, relabels the item and
 * reloads the content on a new thread using the view's loadContent runnable.
 */
public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView contentShowView;

	public NightModeMenuListener(ContentShowView contentShowView) {
		this.contentShowView=contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// NIGHTMODE
		SharedPreferences.Editor editor = contentShowView.context.getSharedPreferences("htmlshow",Context.MODE_PRIVATE).edit();
		boolean nightMode = contentShowView.context.getSharedPreferences("htmlshow",Context.MODE_PRIVATE).getBoolean("NightMode", false);

		editor.putBoolean("NightMode", !nightMode);
		editor.commit();
		// The label is picked from the value before the toggle: true gives the night-mode title,
		// false the day-mode title.
		item.setTitle(nightMode ? contentShowView.context
				.getString(R.string.menu_titile_night_mode) : contentShowView.context
				.getString(R.string.menu_title_day_mode));
		// The page is reset to 1 so the reload begins at the first page.
		contentShowView.CurrentPage = 1;
		(new Thread(contentShowView.loadContent)).start();
		return false;
	}

}
