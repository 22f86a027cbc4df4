/*
 * Action callback whose refresh redisplays the content view's info; it reads the field at call
 * time, so it shows whatever the latest load stored.
 */
package unnamed;

import cn.ralrotra.client3473680.view.ContentShowView;

/**
 * Shows the view's current contentShowInfo through its context.
 */
public final class ContentShowCallback implements ActionCallback
{
	private ContentShowView contentShowView;

	public ContentShowCallback(ContentShowView contentShowView)
	{
		this.contentShowView=contentShowView;
	}

	@Override
	public final void refresh()
	{
		contentShowView.context.showContentInfo(contentShowView.contentShowInfo);
	}
}
