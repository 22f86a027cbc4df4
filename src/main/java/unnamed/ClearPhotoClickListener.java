/*
 * Clears the taken photo. It drops the ActionView's photo Uri, removes the bitmap from the photo
 * holder's image and hides the holder's clear button.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3473680.view.ActionView;

public final class ClearPhotoClickListener implements View.OnClickListener {

	private ActionView view;
	
	public ClearPhotoClickListener(ActionView v) {
		this.view=v;
	}
	
	@Override
	public void onClick(View v) {
		ActionView.setPhotoUri(view, (Uri) null);
		ActionView.getPhotoHolder(view).image.setImageBitmap(null);
		ActionView.getPhotoHolder(view).clearButton.setVisibility(View.GONE);
	}

}
