package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.ContentShowView;

/**
 * Menu handler that toggles the NoOptimize setting in the "htmlshow" preferences, relabels the
 * item and reloads the content from page 1 on a new thread using the view's loadContent runnable.
 */
public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView contentShowView;

	public NoOptimizeMenuListener(ContentShowView contentShowView) {
		this.contentShowView=contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// NOOPTIMIZE
		SharedPreferences.Editor editor = contentShowView.context.getSharedPreferences("htmlshow",
				Context.MODE_PRIVATE).edit();
		int noOptimize = contentShowView.context.getSharedPreferences("htmlshow",
				Context.MODE_PRIVATE).getInt("NoOptimize", 0);

		// (n + 1) % 2 flips 0 to 1 and 1 to 0; any other stored value such as 5 becomes 6 % 2 = 0.
		noOptimize = (noOptimize + 1) % 2;
		editor.putInt("NoOptimize", noOptimize);
		editor.commit();
		// The label follows the new value: 0 gives the optimized title and 1 the not-optimized
		// title.
		item.setTitle(noOptimize == 0 ? contentShowView.context
				.getString(R.string.menu_is_optimize) : contentShowView.context
				.getString(R.string.menu_is_no_optimize));
		contentShowView.CurrentPage = 1;
		(new Thread(contentShowView.loadContent)).start();
		return false;
	}

}
