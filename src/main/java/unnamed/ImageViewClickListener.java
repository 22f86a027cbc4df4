/*
 * Opens ImageViewDialogActivity from the ActionView's activity and passes the form item's sourceId
 * as the "SourceID" extra. It is started without asking for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.ImageViewDialogActivity;
import cn.ralrotra.client3473680.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {
    private ActionView view;
	private FormItem item;
	
	public ImageViewClickListener(ActionView view, FormItem item)
	{
		this.view=view;
		this.item=item;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(view),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.sourceId);
		ActionView.getActivity(view).startActivity(intent);
	}
}
