package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.ContentShowView;

/**
 * Click handler that asks the content view to refresh itself.
 */
public final class RefreshClickListener implements View.OnClickListener
{
	private ContentShowView contentShowView;

	public RefreshClickListener(ContentShowView view) {
		contentShowView=view;
	}

	@Override
	public final void onClick(View v)
	{
		contentShowView.refresh();
	}
}
