/*
 * Clears the chosen file. It drops the ActionView's file Uri, shows the file chooser view again
 * and hides the view that displayed the selected file.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3473680.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {
    private ActionView view;
	
	public ClearImageClickListener(ActionView v)
	{
		this.view=v;
	}
	
	public void onClick(View v) {
		ActionView.setFileUri(view, (Uri) null);
		ActionView.getFileChooserView(view).setVisibility(View.VISIBLE);
		ActionView.getSelectedFileView(view).setVisibility(View.GONE);
	}
}
