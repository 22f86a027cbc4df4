package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.ContentShowView;

/**
 * Menu handler that toggles the ShowImg setting in the "htmlshow" preferences, relabels the item
 * and reloads the content from page 1 on a new thread using the view's loadContent runnable.
 */
public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView contentShowView;

	public ShowImageMenuListener(ContentShowView view) {
		contentShowView=view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// ShowImg
		SharedPreferences.Editor editor = contentShowView.context.getSharedPreferences("htmlshow",Context.MODE_PRIVATE).edit();
		// The default of 1 means images count as shown when the key has never been written.
		int showImage = contentShowView.context.getSharedPreferences("htmlshow",Context.MODE_PRIVATE).getInt("ShowImg", 1);

		// (n + 1) % 2 flips 1 to 0 and 0 to 1.
		showImage = (showImage + 1) % 2;
		editor.putInt("ShowImg", showImage);
		editor.commit();
		// The label follows the new value: 0 gives the no-image title and 1 the show-image title.
		item.setTitle(showImage == 0 ? contentShowView.context
				.getString(R.string.menu_is_no_image) : contentShowView.context
				.getString(R.string.menu_is_show_image));
		contentShowView.CurrentPage = 1;
		(new Thread(contentShowView.loadContent)).start();
		return false;
	}
}
