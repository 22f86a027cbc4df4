/*
 * When the search text becomes empty, clears the keyword, restarts at page 1 with an emptied shop
 * list and fetches on a new thread, so the full list returns. Other edits do nothing here.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3473680.view.WeShopAroundView;

public final class AroundSearchTextWatcher implements TextWatcher 
{
	private WeShopAroundView aroundView;

	public AroundSearchTextWatcher(WeShopAroundView pageView)
	{
		this.aroundView = pageView;
	}

	@Override
	public void afterTextChanged(Editable s) 
	{
		
	}

	@Override
	public void beforeTextChanged(CharSequence s,
			int start, int count, int after) 
	{
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count)
	{
		// Reload the full list when the search text is cleared
		if (s.length() <= 0)
		{
			// The keyword is reset first, so the fetch asks for shops with no text filter.
			aroundView.setKeyword(aroundView, "");
			aroundView.setPageIndex(aroundView, 1);
			aroundView.getShops(aroundView).clear();
			new Thread(aroundView.getFetchTask(aroundView)).start();
		}
	}
}
