/*
 * Click listener that toggles the image viewer's panel open or shut, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.ImageViewerActivity;

public final class MorePanelClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public MorePanelClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.panel.toggle();
	}
}
