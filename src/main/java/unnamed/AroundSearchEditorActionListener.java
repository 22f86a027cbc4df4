/*
 * Handles the keyboard's search, next, go and done actions in the shop search box. It hides the
 * keyboard if active, restores the hint and icon when the box is empty, and stores the text as the
 * keyword. A non-empty keyword restarts at page 1 with an emptied list and fetches on a new
 * thread. Other actions are not handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopAroundView;

public final class AroundSearchEditorActionListener implements TextView.OnEditorActionListener
{
	private WeShopAroundView aroundView;

	public AroundSearchEditorActionListener(WeShopAroundView pageView) 
	{
		this.aroundView = pageView;
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId,
			KeyEvent event) 
	{
		boolean handled = false;
		
		// Search, next, go or done
		if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_GO)
				|| (actionId == EditorInfo.IME_ACTION_DONE)) 
		{
			// The keyboard, hint and cursor are changed only when the input method is active; the
			// keyword is stored either way.
			if (aroundView.inputMethodManager.isActive())
			{
				aroundView.inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);

				if (aroundView.getSearchInput(aroundView).getText().toString().equals(""))
				{
					aroundView.getSearchInput(aroundView).setHint(R.string.weshop_around_shop_search);
					aroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
				}
				
				aroundView.getSearchInput(aroundView).setCursorVisible(false);
			}

			aroundView.setKeyword(aroundView, aroundView.getSearchInput(aroundView).getText().toString());

			// An empty keyword starts no fetch here, because the text watcher already reloads the
			// full list when the box empties. Both branches return true, so each of the four
			// actions is consumed.
			if (!aroundView.getKeyword(aroundView).equals(""))
			{
				aroundView.setPageIndex(aroundView, 1);
				aroundView.getShops(aroundView).clear();
				new Thread(aroundView.getFetchTask(aroundView)).start();

				handled = true;
			}
			else
			{
				handled = true;
			}
		}
		
		return handled;
	}

}
