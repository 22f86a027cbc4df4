/*
 * Share button handler for a content view; the action item and share info are fixed at
 * construction, so later changes to the view are not seen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.ShareActivity;
import cn.ralrotra.client3473680.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener
{
	private ActionItem item;
	private ContentShowView contentShowView;
	private ShareInfo shareInfo;

	public ShareClickListener(ContentShowView contentShowView, ActionItem actionItem,
			ShareInfo shareInfo)
	{
		this.contentShowView=contentShowView;
		item=actionItem;
		this.shareInfo=shareInfo;
	}

	@Override
	public final void onClick(View v) {
		// Passes the action and the share title to ShareActivity. shareInfo must not be null.
		Intent intent = new Intent(contentShowView.context, ShareActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", shareInfo.title);
		contentShowView.context.startActivity(intent);
	}

}
