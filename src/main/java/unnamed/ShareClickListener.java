package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.ShareActivity;
import cn.ralrotra.client3473680.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener
{
	private ActionItem item;
	private ContentShowView contentShowView;
	private ShareInfo title;

	public ShareClickListener(ContentShowView showview, ActionItem actionitem,
			ShareInfo shareinfo)
	{
		contentShowView=showview;
		item=actionitem;
		title=shareinfo;
	}

	@Override
	public final void onClick(View v) {
		// Passes the action and the share title to ShareActivity. shareinfo must not be null.
		Intent intent = new Intent(contentShowView.context, ShareActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", title.title);
		contentShowView.context.startActivity(intent);
	}

}
