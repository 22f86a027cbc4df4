/*
 * Back button handler for a content view: with more than one history entry it steps back,
 * otherwise the current page is the only one left and the view's context is finished.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener
{
	private ContentShowView contentShowView;

	public BackClickListener(ContentShowView contentShowView) {
		this.contentShowView=contentShowView;
	}

	@Override
	public final void onClick(View v)
	{
		if (contentShowView.historyback.size() > 1)
			contentShowView.back();
		else
			contentShowView.context.finish();
	}
}
