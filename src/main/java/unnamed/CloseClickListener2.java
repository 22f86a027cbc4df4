package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.ImageViewerActivity;

public final class CloseClickListener2 implements View.OnClickListener {
	private ImageViewerActivity activity;

	public CloseClickListener2(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
