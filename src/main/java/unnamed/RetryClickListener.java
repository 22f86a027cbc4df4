package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.ImageViewerActivity;

public final class RetryClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public RetryClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.panel.toggle();
	}
}
