package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopAlbumView;

/** The picker's camera tile: a tap takes a picture (CameraCaptureClickListener). */
public final class AlbumViewHolder {
	final WeShopAlbumView albumView;

	public AlbumViewHolder(WeShopAlbumView albumView, View camera) {
		this.albumView = albumView;
		camera.setOnClickListener(new CameraCaptureClickListener(this));
	}
}
