package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopAroundView;

public final class AroundSearchClickListener implements View.OnClickListener
{
	private WeShopAroundView aroundView;

	public AroundSearchClickListener(WeShopAroundView pageView)
	{
		this.aroundView = pageView;
	}

	/**
	 * Enters edit mode: shows the cursor, removes the hint and hides the search icon.
	 */
	@Override
	public void onClick(View v) 
	{
		aroundView.getSearchInput(aroundView).setCursorVisible(true);
		aroundView.getSearchInput(aroundView).setHint(null);
		aroundView.getSearchIcon(aroundView).setVisibility(View.GONE);
	}

}
