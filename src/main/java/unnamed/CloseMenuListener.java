/*
 * Menu item handler that closes the options menu through the content view's context.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client3473680.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView contentShowView;

	public CloseMenuListener(ContentShowView contentShowView)
	{
		this.contentShowView=contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		contentShowView.context.closeOptionsMenu();
		// Returning false leaves the click unconsumed, so normal menu item handling still runs.
		return false;
	}

}
