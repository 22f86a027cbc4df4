/*
 * Panel click handler that starts a ViewerLoadTask for the viewer activity, passing that
 * activity's current image data.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.ImageViewerActivity;

final class ImageItemClickListener implements View.OnClickListener {
	private ImageListAdapter adapter;

	ImageItemClickListener(ImageListAdapter imageListAdapter) {
		adapter = imageListAdapter;
	}

	@Override
	public final void onClick(View v) {
		new ViewerLoadTask(adapter.activity,
				ImageViewerActivity.getImageData(adapter.activity)).execute();
	}
}
