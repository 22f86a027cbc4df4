package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * The image viewer entry (menuType 105): closes the menu and opens the image viewer.
 */
final class ImageViewerClickListener implements View.OnClickListener {
	private final MenuAdapter adapter;

	ImageViewerClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.menuBar.toggle();
		adapter.activity.startActivity(new Intent().setClassName(adapter.activity, "cn.ralrotra.client3473680.ImageViewerActivity"));
	}
}
