/*
 * Click handler that calls the content view's forward navigation.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener
{
	private ContentShowView contentShowView;

	public ForwardClickListener(ContentShowView contentShowView) {
		this.contentShowView=contentShowView;
	}

	@Override
	public final void onClick(View v)
	{
		contentShowView.forward();
	}
}
