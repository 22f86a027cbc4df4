/*
 * Opens FileListActivity with the "isExtends" extra set to true. It is started for a result from
 * the ActionView's activity with request code 3, not from the clicked view's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.FileListActivity;
import cn.ralrotra.client3473680.view.ActionView;

public final class FileChooserClickListener implements View.OnClickListener {
    private ActionView view;
	
	public FileChooserClickListener(ActionView view)
	{
		this.view=view;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getActivity(view).startActivityForResult(intent, 3);
	}
}
