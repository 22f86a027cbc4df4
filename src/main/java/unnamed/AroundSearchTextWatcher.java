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
	public void afterTextChanged(Editable paramEditable) 
	{
		
	}

	@Override
	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) 
	{
		
	}

	/**
	 * Fires on every edit, so each time the text becomes empty a new unfiltered fetch starts on
	 * its own thread.
	 */
	@Override
	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3)
	{
		// Reload the full list when the search text is cleared
		if (paramCharSequence.length() <= 0)
		{
			aroundView.setKeyword(aroundView, "");
			// Page 1 and an empty list come first, because the fetch appends results.
			aroundView.setPageIndex(aroundView, 1);
			aroundView.getShops(aroundView).clear();
			new Thread(aroundView.getFetchTask(aroundView)).start();
		}
	}
}
